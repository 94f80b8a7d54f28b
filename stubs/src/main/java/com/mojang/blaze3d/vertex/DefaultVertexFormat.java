// Stand-in for Blaze3D's DefaultVertexFormat: only what codmod calls.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85815_ = new VertexFormat("position_color");
}
