package quaberel.system.telephone;

/**
 * Resource ids of the application's xml files.
 */
public final class R$xml {
    /**
     * The type byte here is 0x12 (2131886080 = 0x7F120000, entry 0), so these ids never equal a
     * string id, whose type byte is 0x0F.
     */
    public static final int color_live_paper = 2131886080;
    /**
     * This is entry 1 of the same type, 2131886081 = 0x7F120001.
     */
    public static final int mtg_provider_paths = 2131886081;

    /**
     * No instances are possible, as with the string table.
     */
    private R$xml() {
    }
}
