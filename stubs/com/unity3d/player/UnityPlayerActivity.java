// Stand-in for Unity's player activity: the engine is not rebuilt here.
package com.unity3d.player;

/**
 * Empty body: unlike Unity's class, it creates no player or view.
 */
public class UnityPlayerActivity extends android.app.Activity {
}
