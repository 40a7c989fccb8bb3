package app.databinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Holds a scene with its views. scene and transition are typed Object, so callers must cast them.
 */
public final class SceneHolder {
    public final ViewGroup root;
    public final Object scene;
    public final View startView;
    public final View endView;
    public final View overlay;
    public final Object transition;

    public SceneHolder(ViewGroup root, Object scene, View startView, View endView, View overlay,
                Object transition) {
        this.root = root;
        this.scene = scene;
        this.startView = startView;
        this.endView = endView;
        this.overlay = overlay;
        this.transition = transition;
    }
}
