/*
 * Receives an edit session's start, white and smooth value changes, and its completion.
 */
package com.mimebex.snap.face.live.stickers.camera.Interface;

public interface SmoothImageFragmentListener {
    void onEditStarted();

    void onWhiteChanged(float white);

    void onSmoothChanged(float smooth);

    void OnEditCompleted();
}
