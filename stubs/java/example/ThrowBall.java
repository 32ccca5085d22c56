package example;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.boss.BossTier;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.entities.pokeballs.EmptyPokeBallEntity;

import java.util.Map;

import mezz.jei.library.load.registration.SubtypeRegistration;

import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;

/**
 * The example start, playing the hosts' part: loads the mods as NeoForge does, runs the JEI plugins
 * as JEI does, then has a player throw a ball at a wild Pokemon.
 *
 * <p>Arguments: ball species level [boss=TIER] [shiny] [palette=NAME]
 */
public class ThrowBall {
    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.out.println("Usage: ball species level [boss=TIER] [shiny] [palette=NAME]");
            return;
        }
        for (ModContainer mod : ModLoader.loadMods()) {
            System.out.println("Loaded mod " + mod.getModId());
        }
        for (Map.Entry<String, SubtypeRegistration> plugin : SubtypeRegistration.runPlugins().entrySet()) {
            System.out.println("JEI plugin " + plugin.getKey() + " tells apart by NBT: " + plugin.getValue().nbtItems);
        }

        PokeBall ball = PokeBall.get(args[0]);
        Species species = PixelmonSpecies.get(args[1]);
        if (ball == null || species == null) {
            System.out.println("Unknown " + (ball == null ? "ball: " + args[0] : "species: " + args[1]));
            return;
        }
        Pokemon pokemon = new Pokemon(species, Integer.parseInt(args[2]));
        for (int i = 3; i < args.length; i++) {
            if (args[i].equals("shiny")) {
                pokemon.setShiny();
            } else if (args[i].startsWith("boss=")) {
                pokemon.setBossTier(new BossTier(args[i].substring(5)));
            } else if (args[i].startsWith("palette=")) {
                pokemon.setPalette(args[i].substring(8));
            }
        }

        Player player = new Player();
        EmptyPokeBallEntity thrown = new EmptyPokeBallEntity(ball, player);
        System.out.println("Before: " + pokemon);
        boolean accepted = thrown.onHitPixelmonEntity(pokemon);
        System.out.println(!accepted ? "Refused: the " + ball.getName() + " bounced off"
                : thrown.isCaught() ? "Caught with the " + ball.getName() : "Escaped from the " + ball.getName());
        System.out.println("After: " + pokemon);
        player.chat.forEach(line -> System.out.println("Chat: " + line));
    }
}
