/*
 * Animation that rotates a view in 3D with a Camera, about the Y axis or the X axis when
 * rotateAroundY is false, centred on a pivot given in pixels.
 */
package com.ads.sdk.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {
    private Camera camera;
    private boolean rotateAroundY = true;
    private final float fromDegrees;
    private final float toDegrees;
    private final float pivotX;
    private final float pivotY;

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY) {
        this(fromDegrees, toDegrees, pivotX, pivotY, true);
    }

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY, boolean rotateAroundY) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.rotateAroundY = rotateAroundY;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear interpolation of the angle, e.g. from -60 to 0 it gives -30 at 0.5.
        float degrees = this.fromDegrees + ((this.toDegrees - this.fromDegrees) * interpolatedTime);
        Camera camera = this.camera;
        Matrix matrix = t.getMatrix();
        // save and restore stop the camera's state from piling up across frames.
        camera.save();
        if (this.rotateAroundY) {
            camera.rotateY(degrees);
        } else {
            camera.rotateX(degrees);
        }
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the pivot to the origin before the rotation and back afterwards makes the view
        // turn about the pivot rather than its top-left corner.
        matrix.preTranslate(-this.pivotX, -this.pivotY);
        matrix.postTranslate(this.pivotX, this.pivotY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The Camera is created here, so applyTransformation works only after initialize, which
        // the framework calls before running the animation.
        this.camera = new Camera();
    }
}
