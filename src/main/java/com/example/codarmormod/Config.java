/*
 * Declares the mod's HUD settings as a Forge config spec. The static block defines five values
 * inside one "CodArmor HUD Settings" section and then builds SPEC. Each public value field reads
 * its setting from the loaded config.
 */
package com.example.codarmormod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "codmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
   public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
   public static final ForgeConfigSpec SPEC;

   public static final ForgeConfigSpec.IntValue HUD_X_OFFSET;
   public static final ForgeConfigSpec.IntValue HUD_Y_OFFSET;
   public static final ForgeConfigSpec.BooleanValue SHOW_HUNGER;
   public static final ForgeConfigSpec.BooleanValue SHOW_TEAMMATES;
   public static final ForgeConfigSpec.BooleanValue CUSTOM_HOTBAR;

   static {
      BUILDER.push("CodArmor HUD Settings");

      // The offsets default to 10 and 35, and defineInRange limits both to 0 through 1000.
      HUD_X_OFFSET = BUILDER.comment("X offset for the tactical HUD")
           .defineInRange("hudXOffset", 10, 0, 1000);

      HUD_Y_OFFSET = BUILDER.comment("Y offset for the tactical HUD")
           .defineInRange("hudYOffset", 35, 0, 1000);

      SHOW_HUNGER = BUILDER.comment("Show hunger bar in the tactical HUD")
           .define("showHunger", true);

      SHOW_TEAMMATES = BUILDER.comment("Show teammates cards in the tactical HUD")
           .define("showTeammates", true);

      CUSTOM_HOTBAR = BUILDER.comment("Use custom styled hotbar")
           .define("customHotbar", true);

      // pop closes the section opened by push, and SPEC is built only after every define, so all
      // five values belong to it.
      BUILDER.pop();
      SPEC = BUILDER.build();
   }
}
