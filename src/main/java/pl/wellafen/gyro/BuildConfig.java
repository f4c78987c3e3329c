package pl.wellafen.gyro;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
