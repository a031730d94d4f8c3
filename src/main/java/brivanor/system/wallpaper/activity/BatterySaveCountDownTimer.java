package brivanor.system.wallpaper.activity;

import android.os.CountDownTimer;
import android.view.View;

class BatterySaveCountDownTimer extends CountDownTimer {

    final BatterySaveActivity activity;

    BatterySaveCountDownTimer(BatterySaveActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    /**
     * Hides the dots when the countdown ends.
     */
    public void onFinish() {
        activity.electricityOmitView.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Incremented before the switch, so ticks show ".", "..", "..." in turn, starting with one
        // dot.
        activity.elapsedTicks++;
        switch (activity.elapsedTicks % 3) {

            case 0:
                activity.electricityOmitView.setText("...");
                break;
            case 1:
                activity.electricityOmitView.setText(".");
                break;
            case 2:
                activity.electricityOmitView.setText("..");
                break;
        }
    }
}
