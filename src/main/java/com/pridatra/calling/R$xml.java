/*
 * Holds two constant int ids for XML resources, read like string ids.
 */
package com.pridatra.calling;

public final class R$xml {
    public static final int color_live_paper = 2131886080;
    public static final int mtg_provider_paths = 2131886081;
    
    private R$xml() {}
}
