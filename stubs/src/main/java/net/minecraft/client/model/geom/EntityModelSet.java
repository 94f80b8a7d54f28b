// Stand-in for Minecraft's EntityModelSet: bakes the registered layer definitions.
package net.minecraft.client.model.geom;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new HashMap<>();

    public Map<ModelLayerLocation, Supplier<LayerDefinition>> getLayers() { return layers; }

    public ModelPart m_171103_(ModelLayerLocation layer) {
        Supplier<LayerDefinition> definition = layers.get(layer);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + layer);
        // The supplier is called on every bake; Minecraft builds its definitions once, at resource
        // reload.
        return definition.get().bakeRoot();
    }
}
