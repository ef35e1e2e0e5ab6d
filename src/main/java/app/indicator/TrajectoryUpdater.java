/*
 * Coroutine block that applies each ParkingTrajectoryState to the fragment's
 * ParkingTrajectoryView: it sets whether the view is active, updates the steering angle and
 * redraws the view. invoke builds a fresh instance through create, holding the state, and runs
 * invokeSuspend on it at once. Every branch cancels any running angle animation before the new
 * value is applied.
 */
package app.indicator;

import android.animation.ValueAnimator;

import animation.AnimationUpdateListener;

import databinding.ParkingSensorsBinding;

import n8.D_2;

import ru.cyleno.vaglauncher.ui.indicators.pages.parking.trajectory.ParkingTrajectoryView;

public final class TrajectoryUpdater extends t8.i implements kotlin.jvm.functions.Function2 {
    public final ParkingSensorsFragment owner;
    public Object state;

    public TrajectoryUpdater(ParkingSensorsFragment owner, r8.d_2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final r8.d_2 create(Object value, r8.d_2 completion) {
        TrajectoryUpdater copy = new TrajectoryUpdater(owner, completion);
        copy.state = value;
        return copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        TrajectoryUpdater continuation = (TrajectoryUpdater) create((ParkingTrajectoryState) value, (r8.d_2) completion);
        D_2 unit = D_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        s8.a_2 suspended = s8.a_2.COROUTINE_SUSPENDED;
        // z5.a_2.W is applied to the resume value before the state is read.
        z5.a_2.W(result);
        ParkingTrajectoryState screenState = (ParkingTrajectoryState) state;
        ParkingSensorsBinding binding = (ParkingSensorsBinding) owner.getBinding();
        Float angle = screenState.angleDeg;
        ParkingTrajectoryView trajectory = binding.trajectoryView;
        trajectory.active = screenState.visible;
        Float currentAngle = trajectory.steeringAngle;
        // A null target angle clears the view's angle at once, with no animation.
        if (angle == null) {
            ValueAnimator runningAnimator = trajectory.animator;
            if (runningAnimator != null) {
                runningAnimator.cancel();
            }
            trajectory.steeringAngle = null;
        } else if (currentAngle == null) {
            ValueAnimator runningAnimator = trajectory.animator;
            if (runningAnimator != null) {
                runningAnimator.cancel();
            }
            trajectory.steeringAngle = angle;
        } else {
            ValueAnimator runningAnimator = trajectory.animator;
            if (runningAnimator != null) {
                runningAnimator.cancel();
            }
            // Animate from the shown angle to the new one.
            ValueAnimator animator = ValueAnimator.ofFloat(currentAngle, angle);
            // For example, going from 10 to 30 degrees, the update listener receives values moving
            // from 10 to 30 over 120 milliseconds.
            animator.setDuration(120L);
            animator.addUpdateListener(new AnimationUpdateListener(trajectory, 0));
            animator.start();
            // The animator is kept on the view so that the next state can cancel it.
            trajectory.animator = animator;
        }
        // invalidate runs in every branch, so changes to active and to the angle are redrawn even
        // when no animation starts.
        trajectory.invalidate();
        return D_2.a;
    }
}
