/*
 * Loads related schools for RelatedSchoolActivity and offers their names in a selection dialog,
 * whose choice SchoolNameSelectCallback handles. Loading shows on subscribe and hides on
 * completion, or on error, where a toast also appears.
 */
package cn.zj189.cloudsale.module.networkregister;

import cn.zj189.cloudsale.model.RelatedSchoolModel;

import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class SchoolListObserver implements Observer<RelatedSchoolModel> {
    final RelatedSchoolActivity activity;

    SchoolListObserver(RelatedSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.showLoading();
    }

    @Override
    public void onNext(RelatedSchoolModel relatedSchoolModel) {
        List<RelatedSchoolModel.ResultBean> result = relatedSchoolModel.getResult();
        // Only the names are kept, in result order; the dialog returns the chosen text, not an id
        // or the bean.
        List<String> list = new ArrayList<>();
        for (RelatedSchoolModel.ResultBean schoolBean : result) {
            list.add(schoolBean.getName());
        }

        // The dialog opens from onNext, before onComplete hides the loading indicator.
        new MaterialDialog.Builder(activity)
                .title("请选择")
                .items(list)
                .itemsCallback(new SchoolNameSelectCallback(this))
                .show();
    }

    @Override
    public void onError(Throwable e) {
        activity.hideLoading();
        Toast.makeText(activity, "查询学校失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }


}
