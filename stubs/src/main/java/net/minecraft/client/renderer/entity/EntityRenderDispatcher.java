// Stand-in for Minecraft's EntityRenderDispatcher: one renderer for every entity.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
    private final EntityRenderer<Entity> renderer = new EntityRenderer<>();

    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) { return renderer; }
}
