/*
 * Registers the mod's custom Poké Ball logics with Pixelmon while the mod is being constructed:
 * two under their own BALL_NAME constants, the other twenty under names derived from their class
 * names.
 */
package com.elletia.pixelgoballs;

import com.elletia.pixelgoballs.logicsballs.*;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;

import java.util.Locale;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(PixelGO.MOD_ID)
public class PixelGO {

    public static final String MOD_ID = "pixelballs";
    public static final Logger LOGGER = LogManager.getLogger("pixelgoballs");

    /**
     * NeoForge calls this constructor once when loading the mod, so every ball is registered
     * before any later game setup runs.
     */
    public PixelGO(IEventBus modEventBus, ModContainer modContainer) {
        // Each ball logic goes to Pixelmon under its ball name, the class name in lower case.
        PokeBall.register(Boss_Ball.BALL_NAME, 1.0, new Boss_Ball());
        PokeBall.register(Random_Ball.BALL_NAME, 1.0, new Random_Ball());
        for (BallLogic logic : new BallLogic[] {new EV_HP_Ball(), new EV_ATK_Ball(), new EV_DEF_Ball(),
                new EV_SPATK_Ball(), new EV_SPDEF_Ball(), new EV_SPD_Ball(), new EXP_XS_Ball(), new EXP_S_Ball(),
                new EXP_M_Ball(), new EXP_L_Ball(), new EXP_XL_Ball(), new IV_HP_Ball(), new IV_ATK_Ball(),
                new IV_DEF_Ball(), new IV_SPATK_Ball(), new IV_SPDEF_Ball(), new IV_SPD_Ball(), new IV_ALL_Ball(),
                new Shiny_Ball(), new Skin_Ball()}) {
            // Locale.ROOT keeps names like "IV_ALL_Ball" mapping to "iv_all_ball" on every system;
            // a Turkish default locale would lower-case the "I" to a dotless "ı".
            PokeBall.register(logic.getClass().getSimpleName().toLowerCase(Locale.ROOT), 1.0, logic);
        }
    }
}
