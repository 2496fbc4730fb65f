/*
 * Runnable that carries one boolean to one of two receivers, picked by type: type 0 hands owner
 * and flag to Camera2CameraControl's static g, and any other type casts owner to w7.d_2 and calls
 * its b with flag.
 */
package app.callbacks;

import androidx.camera.camera2.interop.Camera2CameraControl;

public final class BooleanTask implements Runnable {

    public final boolean flag;
    public final Object owner;
    // Selects which task body runs
    public final int type;

    public BooleanTask(Object owner, boolean flag, int type) {
        this.type = type;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public void run() {

        switch (type) {
            case 0:
                Camera2CameraControl.g((Camera2CameraControl) owner, flag);
                break;
            default:
                w7.d_2 target = (w7.d_2) owner;
                boolean value = flag;
                Object lock = w7.d_2.m;
                target.b(value);
        }
    }
}
