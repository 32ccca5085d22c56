package com.elletia.pixelgoballs;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * NeoForge loads this class by the id in MOD_ID, so the value must match the mod's metadata
 * declaration.
 */
@Mod(PixelGO.MOD_ID)
public class PixelGO {

    public static final String MOD_ID = "pixelballs";
    /**
     * The logger name differs from MOD_ID, so log lines appear under "pixelgoballs", not
     * "pixelballs".
     */
    public static final Logger LOGGER = LogManager.getLogger("pixelgoballs");

    public PixelGO(IEventBus modEventBus, ModContainer modContainer) {
    }
}
