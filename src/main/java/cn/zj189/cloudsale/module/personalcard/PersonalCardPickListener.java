/*
 * Reacts to a tap in the chooser list by updating or swapping the first pager page. The tapped
 * ChooseBean's name picks the branch. "module" items choose a card template by their list
 * position, while "cache" and "network" items show the image on the plain PersonalCardFragment. If
 * the first page already has the right type, only showResult runs with the bean's path. Otherwise
 * the page is replaced, and the activity reapplies the preview image and the stored detail result.
 */
package cn.zj189.cloudsale.module.personalcard;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ChooseBean;

class PersonalCardPickListener implements CommonAdapter.OnItemClickListener {

    final PersonalCardActivity activity;
    PersonalCardPickListener(PersonalCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        ChooseBean chooseBean = activity.chooseAdapter.getData().get(position);
        // This is read before any replacement, so the instanceof checks below see the page that is
        // currently first.
        PersonalCardDetailView fragment = activity.pages.get(0);
        Object resource = chooseBean.getPath();
        // Names other than the three cases do nothing. A null name would throw
        // NullPointerException in this String switch.
        switch (chooseBean.getName()) {
            // Template items: the list position selects the card layout
            case "module":
                // Positions 0 to 3 map to templates 4, 5, 6 and 7, and any position of 4 or more
                // uses template 3. For example, position 2 gives PersonalCardFragment6 and
                // position 5 gives PersonalCardFragment3.
                if (position >= 4) {
                    if (fragment instanceof PersonalCardFragment3) {
                        fragment.showResult(resource);
                    } else {
                        activity.pagerAdapter.replaceFirstPage(PersonalCardFragment3.newInstance());
                        // A freshly created page has no image or detail yet, so both are applied
                        // again after the swap.
                        activity.showPreviewImage(resource);
                        activity.showBizCardDetail(activity.detailResult);
                    }
                } else if (position == 0) {
                    if (fragment instanceof PersonalCardFragment4) {
                        fragment.showResult(resource);
                    } else {
                        activity.pagerAdapter.replaceFirstPage(PersonalCardFragment4.newInstance());
                        activity.showPreviewImage(resource);
                        activity.showBizCardDetail(activity.detailResult);
                    }
                } else if (position == 1) {
                    if (fragment instanceof PersonalCardFragment5) {
                        fragment.showResult(resource);
                    } else {
                        activity.pagerAdapter.replaceFirstPage(PersonalCardFragment5.newInstance());
                        activity.showPreviewImage(resource);
                        activity.showBizCardDetail(activity.detailResult);
                    }
                } else if (position == 2) {
                    if (fragment instanceof PersonalCardFragment6) {
                        fragment.showResult(resource);
                    } else {
                        activity.pagerAdapter.replaceFirstPage(PersonalCardFragment6.newInstance());
                        activity.showPreviewImage(resource);
                        activity.showBizCardDetail(activity.detailResult);
                    }
                } else if (position == 3) {
                    if (fragment instanceof PersonalCardFragment7) {
                        fragment.showResult(resource);
                    } else {
                        activity.pagerAdapter.replaceFirstPage(PersonalCardFragment7.newInstance());
                        activity.showPreviewImage(resource);
                        activity.showBizCardDetail(activity.detailResult);
                    }
                }
                break;
            case "cache":
            case "network":
                // Cached crops and network images share the plain card layout.
                if (fragment instanceof PersonalCardFragment) {
                    fragment.showResult(resource);
                } else {
                    activity.pagerAdapter.replaceFirstPage(PersonalCardFragment.newInstance());
                    activity.showPreviewImage(resource);
                    activity.showBizCardDetail(activity.detailResult);
                }
                break;
        }
    }
}
