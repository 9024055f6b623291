/*
 * Hosts one of four promotion screens under a title passed in the launching Intent. The Intent's
 * "type" extra picks which one: seckill, event invitation, group buy or award. The chosen fragment
 * is placed in the cloud_extension_container view and then handed to a new presenter built around
 * it.
 */
package cn.zj189.cloudsale.module.cloudextension;

import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.module.award.AwardFragment;
import cn.zj189.cloudsale.module.award.AwardPresenterImpl;
import cn.zj189.cloudsale.module.eventinvitation.EventInvitationFragment;
import cn.zj189.cloudsale.module.eventinvitation.EventInvitationPresenterImpl;
import cn.zj189.cloudsale.module.groupbuy.GroupBuyFragment;
import cn.zj189.cloudsale.module.groupbuy.GroupBuyPresenterImpl;
import cn.zj189.cloudsale.module.seckill.SecKillFragment;
import cn.zj189.cloudsale.module.seckill.SeckillPresenterImpl;

public class CloudExtensionActivity extends BaseActivity {

    @Override
    protected void initViews() {
        // A null Intent ends setup early, leaving the screen with no title and no fragment.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // A missing extra falls back to -1 for both the title resource and the type.
        int titleId = intent.getIntExtra("titleId", -1);
        int type = intent.getIntExtra("type", -1);
        toolBar.setTitle(titleId).build();
        // Only types 0 to 3 add content. Any other value, including the -1 default, leaves the
        // container empty under the title.
        if(type==0){
            SecKillFragment secKillFragment = SecKillFragment.newInstance(true);
            // The fragment is marked visible to the user before it is added, because it is shown
            // on its own here and not as a page that becomes visible later.
            secKillFragment.setUserVisibleHint(true);
            addFragment(R.id.cloud_extension_container, secKillFragment);
            // The presenter instance is not kept in a variable; it is constructed after the
            // fragment is added, with that fragment as its argument.
            new SeckillPresenterImpl(secKillFragment);
        }else if(type==1){
            EventInvitationFragment eventInvitationFragment = EventInvitationFragment.newInstance(true);
            eventInvitationFragment.setUserVisibleHint(true);
            addFragment(R.id.cloud_extension_container, eventInvitationFragment);
            new EventInvitationPresenterImpl(eventInvitationFragment);
        }else if(type==2){
            GroupBuyFragment groupBuyFragment = GroupBuyFragment.newInstance(true);
            groupBuyFragment.setUserVisibleHint(true);
            addFragment(R.id.cloud_extension_container, groupBuyFragment);
            new GroupBuyPresenterImpl(groupBuyFragment);
        }else if(type==3){
            AwardFragment awardFragment = AwardFragment.newInstance(true);
            awardFragment.setUserVisibleHint(true);
            addFragment(R.id.cloud_extension_container, awardFragment);
            new AwardPresenterImpl(awardFragment);
        }

    }

    @Override
    protected int getLayoutId() {
        // The layout must contain cloud_extension_container, the container every branch above adds
        // its fragment to.
        return R.layout.activity_wx_extension;
    }
}
