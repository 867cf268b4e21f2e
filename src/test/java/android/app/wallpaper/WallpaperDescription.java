// Test-only stand-in. Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in
// its fields and methods, but android-all 15 (sdk 35, where the tests run) lacks it, so
// WallpaperManager could not even load. An empty class lets the shadow load; nothing calls it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
