// Stand-in for Minecraft's Player: inventory, cooldowns, food and the chat lines it receives.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final FoodData foodData = new FoodData();
    public final List<String> chat = new ArrayList<>();

    public Player(Level level, UUID uuid, String name) { super(level, uuid, name); }
    public Inventory m_150109_() { return inventory; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public FoodData m_36324_() { return foodData; }

    /**
     * Keeps the text in chat and prints it, where Minecraft's ServerPlayer sends it to that
     * player's client.
     */
    public void m_213846_(Component message) {
        chat.add(message.getString());
        System.out.println("[chat " + m_7755_().getString() + "] " + message.getString());
    }

    @Override
    public void tick() { super.tick(); cooldowns.tick(); }
}
