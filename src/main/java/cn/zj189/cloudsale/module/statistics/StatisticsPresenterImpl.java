/*
 * Loads the current user's statistics over the network and feeds them to the view. Each refresh
 * starts two independent requests, one for the summary figures and one for the shared products.
 * Both use a date range built from the view's date type. The subscribers call back into this
 * presenter or the view, and onPreviewLoaded flattens the summary into ordered strings for the
 * header grid.
 */
package cn.zj189.cloudsale.module.statistics;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.statistics.Statistics;
import cn.zj189.cloudsale.model.PreviewModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StatisticsPresenterImpl implements StatisticsPresenter {


    StatisticsView view;

    public StatisticsPresenterImpl(StatisticsView view) {
        this.view = view;
        // The presenter registers itself with the view when it is built, so creating it is all the
        // wiring the fragment needs.
        this.view.setPresenter(this);
    }


    @Override
    public void release() {
    }


    public void loadPreview() {
        String userId = SKApplication.getInstance().getUserInfo().getUserid();
        String range = getDateRange(view.getData());
        // Only this request passes true as the subscriber's first flag; the product request passes
        // false.
        RxManager.getInstance().subscribe(view, NetManager.create(Statistics.class).getPreView(userId, range),new PreviewSubscriber(this,true,false));
    }


    public void loadShareProducts(){

        String userId = SKApplication.getInstance().getUserInfo().getUserid();
        String range = getDateRange(view.getData());
        RxManager.getInstance().subscribe(view, NetManager.create(Statistics.class).getShareProduct(userId, range),new ShareProductSubscriber(this,false,false));
    }

    @Override
    public void refresh() {
        loadPreview();
        loadShareProducts();
    }

    public void onPreviewLoaded(PreviewModel previewModel){
        PreviewModel.ResultBean.DatasBean previewData = previewModel.getResult().getDatas();
        // A response without data leaves the grid unchanged.
        if(previewData != null){
            List<String> data = new ArrayList<>();
            // These nine values must follow the order of the labels array, because PreviewAdapter
            // pairs values and labels by position.
            data.add(String.valueOf(previewData.getOrderSumPrice()));
            data.add(String.valueOf(previewData.getOrders()));
            data.add(String.valueOf(previewData.getWaitPayOrders()));
            data.add(String.valueOf(previewData.getUvs()));
            data.add(String.valueOf(previewData.getPvs()));
            data.add(String.valueOf(previewData.getShareProducts()));
            data.add(String.valueOf(previewData.getCommissions()));
            data.add(String.valueOf(previewData.getShares()));
            data.add(String.valueOf(previewData.getPartners()));

            view.showPreviewData(data);
        }
    }

    public String getDateRange(int dateType){
        //昨日 今日 本周 本月 总计
        Date d = new Date();
        Calendar cal = Calendar.getInstance();
        // Every range is two yyyy-MM-dd dates joined by a comma, the start first and the end
        // second.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        StringBuilder sb = new StringBuilder();
        switch (dateType){
            case 0:
                // Yesterday is both the start and the end, so index 0 covers a single day.
                cal.add(cal.DATE, -1);
                sb.append(sdf.format(cal.getTime())).append(",").append(sdf.format(cal.getTime()));
                break;
            case 1:
                sb.append(sdf.format(d)).append(",").append(sdf.format(d));
                break;
            case 2:
                // The week always starts on Monday, whatever the default locale's week
                // definition used by Calendar.getInstance.
                cal.setFirstDayOfWeek(Calendar.MONDAY);
                // On a Sunday this moves back six days to the Monday before, because the week was
                // just set to begin on Monday.
                cal.set(cal.DAY_OF_WEEK, Calendar.MONDAY);
                sb.append(sdf.format(cal.getTime()));
                sb.append(",");
                sb.append(sdf.format(d));
                break;
            case 3:
                cal.set(Calendar.DAY_OF_MONTH,1);
                sb.append(sdf.format(cal.getTime()));
                sb.append(",");
                sb.append(sdf.format(d));
                break;
            case 4:
                // The total range starts at a fixed day rather than one computed from cal.
                sb.append("2016-10-01");
                sb.append(",");
                sb.append(sdf.format(d));
                break;
        }
        // A type outside 0 to 4 matches no case and returns an empty string.
        return sb.toString();
    }


}
