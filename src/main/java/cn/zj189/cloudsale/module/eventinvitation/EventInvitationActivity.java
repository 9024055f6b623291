/*
 * Hosts the event invitation list. start() launches it with an isCloud flag, and initViews passes
 * that flag to the fragment and attaches a presenter.
 */
package cn.zj189.cloudsale.module.eventinvitation;

import cn.zj189.cloudsale.R;
import android.content.Context;
import android.content.Intent;

import cn.zj189.cloudsale.base.BaseActivity;

/**
 * Event invitation activity.
 * 活动邀请主页Activity
 */

public class EventInvitationActivity extends BaseActivity {

    /**
     * The flag travels as the "isCloud" intent extra and is read back in initViews, which uses
     * false when the extra is absent.
     */
    public static void start(Context context, boolean isCloud) {
        Intent intent = new Intent(context, EventInvitationActivity.class);
        intent.putExtra("isCloud", isCloud);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_invitation;
    }

    @Override
    protected void initViews() {
        //标题栏
        toolBar.setTitle("活动邀请")
                .show();
        EventInvitationFragment eventInvitationFragment = findFragment(R.id.event_invitation_container);
        if(eventInvitationFragment == null) {
            eventInvitationFragment = EventInvitationFragment.newInstance(getIntent().getBooleanExtra("isCloud", false));
        }
        addFragment(R.id.event_invitation_container, eventInvitationFragment);

        // The result is not stored here; the constructor hands the presenter to the fragment
        // through setPresenter, and that is how the fragment reaches it.
        new EventInvitationPresenterImpl(eventInvitationFragment);
    }

}
