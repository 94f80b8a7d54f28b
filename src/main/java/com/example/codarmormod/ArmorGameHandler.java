/*
 * Runs the armor-plate, perk, UAV-scan and team-sync rules for players through Forge event
 * subscriptions. Per-player state lives in a PlayerArmorData held in a static map keyed by UUID
 * and created lazily by getData. Each handler that changes that state then calls sync, which
 * pushes the full NBT to the owner and an armor summary to online teammates. Plates enter through
 * onPlayerRightClick, which hands off to tryInsertPlate, and onLivingHurt drains them before
 * player health. The two handlers share lastDamageTime: onLivingHurt writes it and the medic
 * branch of onPlayerTick reads it.
 */
package com.example.codarmormod;

import com.example.codarmormod.network.DamagePacket;
import com.example.codarmormod.network.ModMessages;
import com.example.codarmormod.network.SyncAllArmorPacket;
import com.example.codarmormod.network.SyncArmorDataPacket;
import com.example.codarmormod.network.SyncTeamPacket;
import com.example.codarmormod.network.UavHighlightPacket;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "codmod")
public class ArmorGameHandler {
    /**
     * One PlayerArmorData per player UUID. No entry is ever removed in this class, so perks and
     * armor stay in the map until onPlayerClone resets them.
     */
    private static final Map<UUID, PlayerArmorData> playerDataMap = new HashMap<>();
    // Храним время последнего получения урона для каждого игрока
    private static final Map<UUID, Long> lastDamageTime = new HashMap<>();
    
    /**
     * A fixed id lets the tick handler find and remove exactly this modifier. It is checked before
     * adding so the bonus is applied once.
     */
    private static final UUID SPRINTER_SPEED_MODIFIER_ID = UUID.fromString("d610704e-1345-4c4b-b6e6-1d7cc294b503");

    /**
     * Creates empty data on first access, so callers never get null. A lookup alone adds a map
     * entry.
     */
    public static PlayerArmorData getData(Player player) {
        return playerDataMap.computeIfAbsent(player.m_20148_(), id -> new PlayerArmorData());
    }

    /**
     * Only acts for ServerPlayer. It sends the owner the full NBT, then the team roster, then the
     * armor summary to each online teammate.
     */
    public static void sync(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            CompoundTag nbt = new CompoundTag();
            getData(player).saveNBT(nbt);
            ModMessages.sendToPlayer(new SyncArmorDataPacket(nbt), serverPlayer);
            
            // Синхронизируем состав команды
            UUID leaderId = CodTeamManager.getTeamLeader(player.m_20148_());
            // A null leader means the player has no team. The roster sent is then a set holding
            // only the player's own UUID.
            if (leaderId != null) {
                Set<UUID> members = CodTeamManager.getTeamMembers(leaderId);
                ModMessages.sendToPlayer(new SyncTeamPacket(members), serverPlayer);

                // Броня игрока — напарникам, для их HUD
                PlayerArmorData data = getData(player);
                // Built once and reused for every teammate. The owner is skipped in the loop
                // because the full NBT has already been sent to them.
                SyncAllArmorPacket armorPacket = new SyncAllArmorPacket(player.m_20148_(), data.getArmorHealth(), data.getMaxSlots(), data.getHpPerSlot(), data.isTempered(), data.isSpecialist());
                for (UUID memberId : members) {
                    // Members who are not online come back null and are skipped.
                    ServerPlayer teammate = serverPlayer.m_20194_().m_6846_().m_11259_(memberId);
                    if (teammate != null && teammate != serverPlayer) ModMessages.sendToPlayer(armorPacket, teammate);
                }
            } else {
                // Если нет команды, посылаем состав только из самого игрока
                ModMessages.sendToPlayer(new SyncTeamPacket(Collections.singleton(player.m_20148_())), serverPlayer);
            }
        }
    }

    /**
     * Unlike sync, the sender is not excluded, so the source sees the highlight as well. With no
     * team, only the source gets it.
     */
    private static void sendHighlightToTeam(Player source, List<Integer> targetIds) {
        if (source instanceof ServerPlayer serverPlayer) {
            UavHighlightPacket packet = new UavHighlightPacket(targetIds);
            
            UUID leaderId = CodTeamManager.getTeamLeader(source.m_20148_());
            if (leaderId != null) {
                Set<UUID> members = CodTeamManager.getTeamMembers(leaderId);
                for (UUID memberId : members) {
                    ServerPlayer teammate = serverPlayer.m_20194_().m_6846_().m_11259_(memberId);
                    if (teammate != null) ModMessages.sendToPlayer(packet, teammate);
                }
            } else {
                ModMessages.sendToPlayer(packet, serverPlayer);
            }
        }
    }

    /**
     * Only the chest slot is checked, against the body armor item.
     */
    public static boolean isWearingBodyArmor(Player player) {
        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
        return chest.m_150930_(ModItems.BODY_ARMOR.get());
    }

    // --- ЛОГИКА БЫСТРОЙ УСТАНОВКИ ПЛАСТИНОК ---
    public static void tryInsertPlate(ServerPlayer player) {
        // Checks run in order: worn armor, then plate cooldown, then armor already full. A plate
        // is searched for only after all three pass, so nothing is consumed when any of them
        // fails.
        PlayerArmorData data = getData(player);
        
        // Нельзя ставить, если нет брони на теле
        if (!isWearingBodyArmor(player)) return;
        
        // Если ПКМ уже на кулдауне — ничего не делаем
        if (player.m_36335_().m_41519_(ModItems.ARMOR_PLATE.get())) return;
        
        // Если HP полное — ничего не делаем
        if (data.getArmorHealth() >= data.getMaxArmorHealth()) return;
        
        // Starts from the empty stack with index -1, so the guard after the loop catches an
        // inventory with no plate.
        ItemStack plateStack = ItemStack.f_41583_;
        int foundSlot = -1;
        
        // Ищем первую пластинку во всём инвентаре
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack s = player.m_150109_().m_8020_(i);
            // The scan stops at the first slot holding a plate, so plates are always taken from
            // the lowest index first.
            if (!s.m_41619_() && s.m_41720_() == ModItems.ARMOR_PLATE.get()) {
                plateStack = s;
                foundSlot = i;
                break;
            }
        }
        
        // Если пластинки в инвентаре нет - выходим
        if (plateStack.m_41619_() || foundSlot == -1) return;
        
        // Adds exactly one slot's worth of HP. Whether this is capped at the maximum is left to
        // addArmorHealth.
        data.addArmorHealth(data.getHpPerSlot());
        sync(player);
        
        // --- УСТАНОВКА КД ---
        // Стандартный 50 тиков. Спринтер или специалист - 40 тиков.
        int cooldownTicks = (data.hasPerk("sprinter") || data.isSpecialist()) ? 40 : 50;
        // The cooldown is on the plate item itself, so it also blocks the next call at the
        // cooldown check above.
        player.m_36335_().m_41524_(ModItems.ARMOR_PLATE.get(), cooldownTicks);
        
        // Shrinks the found stack in place, so that inventory slot loses one plate.
        plateStack.m_41774_(1);
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.PLATE_PLACE.get(), SoundSource.PLAYERS, 1f, 1f);
    }
    // ----------------------------------------

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick, at the END phase, and only when the level's m_5776_ is false.
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_()) {
            Player player = event.player;
            PlayerArmorData data = getData(player);
            // data.tick runs on every passing tick, before any armor check.
            data.tick();

            // Periodic resync every 20 ticks. State changes below sync again immediately, so some
            // ticks send twice.
            if (player.f_19797_ % 20 == 0) sync(player);

            // Without armor, the early return below also skips the medic, sprinter and climber
            // logic for this tick.
            if (!isWearingBodyArmor(player)) {
                // Без брони обнуляем пластины и снимаем бонус скорости
                if (data.getArmorHealth() > 0) {
                    data.setArmorHealth(0);
                    sync(player);
                }
                
                AttributeInstance speedAttr = player.m_21051_(Attributes.f_22279_);
                if (speedAttr != null && speedAttr.m_22111_(SPRINTER_SPEED_MODIFIER_ID) != null) {
                    speedAttr.m_22120_(SPRINTER_SPEED_MODIFIER_ID);
                }
                return;
            }

            // Логика Медика (броня восстанавливается через 5 секунд после урона)
            long lastDmg = lastDamageTime.getOrDefault(player.m_20148_(), 0L);
            // For example, if the player was hurt at game time 1000, regeneration resumes only
            // once game time passes 1100. A player never hurt defaults to 0, so they pass as soon
            // as game time exceeds 100.
            if ((data.hasPerk("medic")) && player.m_9236_().m_46467_() - lastDmg > 100) {
                // Каждую секунду (раз в 20 тиков) добавляем по 1 HP
                if (data.getArmorHealth() < data.getMaxArmorHealth() && player.f_19797_ % 20 == 0) {
                    data.addArmorHealth(1.0f);
                    sync(player);
                }
            }

            // Логика Спринтера
            AttributeInstance speedAttr = player.m_21051_(Attributes.f_22279_);
            if (speedAttr != null) {
                if ((data.hasPerk("sprinter") || data.isSpecialist()) && player.m_20142_()) {
                    // Если модификатор еще не добавлен — добавляем
                    if (speedAttr.m_22111_(SPRINTER_SPEED_MODIFIER_ID) == null) {
                        // MULTIPLY_TOTAL with 0.2 scales the final speed by 1.2, for example 0.1
                        // becomes 0.12.
                        speedAttr.m_22118_(new AttributeModifier(SPRINTER_SPEED_MODIFIER_ID, "Sprinter Perk Speed", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));
                    }
                    
                    // Спринтер понемногу лечится при беге, каждый тик
                    player.m_5634_(0.01f);

                } else {
                    // Иначе убираем
                    if (speedAttr.m_22111_(SPRINTER_SPEED_MODIFIER_ID) != null) {
                        // Removed as soon as the player stops meeting the condition, either by
                        // losing the perk or by no longer passing m_20142_.
                        speedAttr.m_22120_(SPRINTER_SPEED_MODIFIER_ID);
                    }
                }
            }

            // Логика Альпиниста
            if ((data.hasPerk("climber") || data.isSpecialist())) {
                // Каждые 80 тиков восстанавливаем 0.5 HP
                if (player.f_19797_ % 80 == 0) {
                    // Gives 0.5 health at most once per 80 ticks while armor is worn.
                    player.m_5634_(0.5f);
                }
            }
        }
    }

    /**
     * Only the UAV and plate branches cancel the event. Perk and stim items are consumed without
     * cancelling it.
     */
    @SubscribeEvent
    public static void onPlayerRightClick(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        ItemStack stack = event.getItemStack();
        PlayerArmorData data = getData(player);

        if (player.m_9236_().m_5776_()) return;

        // The UAV item is used up before the scan, whether or not anything is found.
        if (stack.m_150930_(ModItems.UAV_ITEM.get())) {
            event.setCanceled(true);
            stack.m_41774_(1);
            player.m_213846_(Component.m_237113_("БПЛА активирован. Сканирование...").m_130940_(ChatFormatting.AQUA));
            
            AABB scanArea = player.m_20191_().m_82400_(64.0D);
            // Keeps every living entity in the scan box except the user. Players with ghost or
            // specialist, and allied players, are hidden, while non-player mobs always pass.
            List<Integer> targets = player.m_9236_().m_6443_(LivingEntity.class, scanArea, entity -> {
                if (entity == player) return false;
                if (entity instanceof Player targetPlayer) {
                    if (getData(targetPlayer).hasPerk("ghost") || getData(targetPlayer).isSpecialist()) return false;
                    if (CodTeamManager.areAllied(player.m_20148_(), targetPlayer.m_20148_())) return false;
                    return true;
                }
                return true;
            }).stream().map(Entity::m_19879_).collect(Collectors.toList());
            
            sendHighlightToTeam(player, targets);
        }
        else if (stack.m_150930_(ModItems.TEMPERED_PERK.get())) {
            // The item is consumed, and data synced, only when addPerk returns true. A repeat perk
            // item is kept.
            if (data.addPerk("tempered")) {
                data.setTempered(true);
                stack.m_41774_(1);
                sync(player);
            }
        }
        else if (stack.m_150930_(ModItems.SPRINTER_PERK.get())) {
            if (data.addPerk("sprinter")) {
                stack.m_41774_(1);
                sync(player);
            }
        }
        else if (stack.m_150930_(ModItems.MEDIC_PERK.get())) {
            if (data.addPerk("medic")) {
                stack.m_41774_(1);
                sync(player);
            }
        }
        else if (stack.m_150930_(ModItems.CLIMBER_PERK.get())) {
            if (data.addPerk("climber")) {
                stack.m_41774_(1);
                sync(player);
            }
        }
        else if (stack.m_150930_(ModItems.GHOST_PERK.get())) {
            if (data.addPerk("ghost")) {
                stack.m_41774_(1);
                sync(player);
            }
        }
        else if (stack.m_150930_(ModItems.SCOUT_PERK.get())) {
            if (data.addPerk("scout")) {
                stack.m_41774_(1);
                sync(player);
            }
        }
        else if (stack.m_150930_(ModItems.SPECIALIST_PERK.get())) {
            // Specialist is a flag rather than an addPerk entry, so this branch checks it directly
            // before consuming.
            if (!data.isSpecialist()) {
                data.setSpecialist(true);
                stack.m_41774_(1);
                sync(player);
            }
        }
        else if (stack.m_150930_(ModItems.STIM.get())) {
            stack.m_41774_(1);
            // Effect lasts 60 ticks at amplifier 1. No sync follows because armor data is
            // unchanged.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60, 1, false, false));
            player.m_5634_(4.0f);
        }
        else if (stack.m_150930_(ModItems.ARMOR_PLATE.get())) {
            // Cancelled for every caller. Insertion itself needs a ServerPlayer.
            event.setCanceled(true); 
            if (player instanceof ServerPlayer serverPlayer) {
                tryInsertPlate(serverPlayer);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        Entity attacker = event.getSource().m_7639_();

        // A scout or specialist attacker highlights whatever it hits, for the attacker's whole
        // team. This runs before the early returns below, so it applies to any victim.
        if (attacker instanceof Player attackerPlayer && !attackerPlayer.m_9236_().m_5776_()) {
            if (getData(attackerPlayer).hasPerk("scout") || getData(attackerPlayer).isSpecialist()) {
                sendHighlightToTeam(attackerPlayer, Collections.singletonList(entity.m_19879_()));
            }
        }

        if (entity instanceof Player player) {
            // Записываем время последнего получения урона
            lastDamageTime.put(player.m_20148_(), player.m_9236_().m_46467_());
            
            PlayerArmorData data = getData(player);
            
            // Sends a DamagePacket built from the attacker's m_20182_ value. It is skipped when
            // there is no attacking entity.
            if (attacker != null && !player.m_9236_().m_5776_()) {
                ModMessages.sendToPlayer(new DamagePacket(attacker.m_20182_()), (ServerPlayer) player);
            }

            // --- ЛОГИКА ОТРАБОТКИ УРОНА ПО БРОНЕ ---
            String type = event.getSource().m_19385_();
            // These types return after the timestamp and the damage packet have been recorded.
            // Environmental damage therefore still restarts the medic delay.
            if (type.equals("fall") || type.equals("inWall") || type.equals("onFire") || 
                type.equals("lava") || type.equals("drown") || type.equals("starve") ||
                type.equals("magic") || type.equals("wither") || type.equals("outOfWorld")) {
                // Урон от окружения НЕ съедает твердые пластинки
                return;
            }
            // ---------------------------------------

            // Если надета броня и у неё остался запас
            if (isWearingBodyArmor(player) && data.getArmorHealth() > 0) {
                // Only reached with positive armor, so absorption never starts from zero.
                float dmg = event.getAmount();
                float arm = data.getArmorHealth();
                
                // Считаем остаток (если урон больше, чем уровень брони)
                if (dmg >= arm) {
                    data.setArmorHealth(0);
                    // Overflow passes through. Armor 6 against damage 10 sets armor to 0 and
                    // leaves 4 damage for health.
                    event.setAmount(dmg - arm);
                    // Звук разбивания
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.ARMOR_BREAK.get(), SoundSource.PLAYERS, 1F, 1F);
                } else {
                    // Armor absorbs all of it. Armor 6 against damage 2 leaves 4 armor and 0
                    // damage.
                    data.setArmorHealth(remainingArmorHealth(arm, dmg));
                    event.setAmount(0); 
                }
                // Syncs after either branch so both the HUD and teammates see the new armor value.
                sync(player);
            }
        }
    }

    // Остаток брони после урона
    private static float remainingArmorHealth(float arm, float dmg) {
        // Called only when dmg is below arm, so the result stays positive. For example 8 minus 3
        // gives 5.
        return arm - dmg;
    }

    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        // Halves the fall distance for climber or specialist, for example 10 blocks counts as 5.
        if (event.getEntity() instanceof Player player && (getData(player).hasPerk("climber") || getData(player).isSpecialist())) {
            event.setDistance(event.getDistance() * 0.5f);
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Only deaths reset state. Other clones keep perks and armor because both go through the
        // same getData map.
        if (event.isWasDeath()) {
            getData(event.getEntity()).resetPerks();
            getData(event.getEntity()).setArmorHealth(0);
            sync(event.getEntity());
        }
    }
}
