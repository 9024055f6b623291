/*
 * Adds a figures-only load to the base presenter contract used by the report view.
 */
package cn.zj189.cloudsale.module.admin.adminreport;

import cn.zj189.cloudsale.base.BasePresenter;

public interface ReportPresenter extends BasePresenter {
  void loadPreviewData();
}
