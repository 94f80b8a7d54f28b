// Stand-in for Forge's RegisterEvent: the loader's signal that DeferredRegisters fill their registries.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
}
