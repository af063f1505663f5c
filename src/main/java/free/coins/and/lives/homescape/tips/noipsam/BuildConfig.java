package free.coins.and.lives.homescape.tips.noipsam;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
