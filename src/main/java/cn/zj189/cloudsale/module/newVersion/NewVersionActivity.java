/*
 * Hosts the new-version screen in portrait and full screen. It places a NewVersionFragment in
 * R.id.contentFrame and wires a presenter to it.
 */
package cn.zj189.cloudsale.module.newVersion;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import cn.zj189.cloudsale.R;

public class NewVersionActivity extends AppCompatActivity {

    private void initFragment() {
        NewVersionFragment fragment = (NewVersionFragment)
                getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // Reuses a fragment that the fragment manager restored after recreation, and creates one
        // only when none is present.
        if (fragment == null) {
            fragment = NewVersionFragment.newInstance();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentFrame, fragment)
                .commit();

        // The presenter is not kept here. Its constructor hands itself to the fragment through
        // setPresenter, and the fragment holds the reference.
        new NewVersionPresenterImpl(fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_new_version);
        initFragment();
    }

}
