/*
 * Edits one customer record held in the shared `customer` field and keeps the screen and the
 * server in step with it. Each save method writes one field; while the customer has no id it only
 * redraws locally, otherwise it remembers the old value in an updater and sends the whole record
 * through `modifyCustomer2`. The toolbar menu click creates a customer that has no id yet, and
 * `displayCustomer` both stores the bean and renders every field. `loadData` requests the detail
 * for the view's customer id.
 */
package cn.zj189.cloudsale.module.customermodify;

import android.text.TextUtils;
import android.view.View;

import cn.zj189.cloudsale.api.customer.Customer;
import cn.zj189.cloudsale.api.customer.CustomerParams;
import cn.zj189.cloudsale.model.CustomerDetailModel;
import cn.zj189.cloudsale.model.TargetModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.view.CommonToolBar;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class CustomerModifyPresenter2 implements CustomerModifyPresenter, CommonToolBar.MenuClickListener {

    /**
     * Set once in the constructor; every request and every display call goes through it.
     */
    CustomerModifyView view;
    /**
     * Null until the first save or display; an empty id marks a customer not yet created on the
     * server, so edits stay local until `onMenuClick` creates it.
     */
    CustomerDetailModel.CustomerBean customer;

    public CustomerModifyPresenter2(CustomerModifyView view) {
        this.view = view;
        // Registers this presenter on the view; building the presenter is all the wiring the view
        // needs.
        this.view.setPresenter(this);
    }

    @Override
    public void destroy() {

    }

    /**
     * 保存电话号码（从界面上获取）
     *
     * @param phone 电话号码
     */
    @Override
    public void savePhone(String phone) {
        // On a fresh form `customer` is null, so a new bean is made, the phone is set and
        // `displayCustomer` redraws every field from it; nothing is sent.
        if (customer == null || TextUtils.isEmpty(customer.getId())) {
            if (customer == null) {
                customer = new CustomerDetailModel.CustomerBean();
            }
            customer.setPhone(phone);
            displayCustomer(customer);
        } else {
            // The old value is read before it is overwritten so the updater receives it, while the
            // request built in `modifyCustomer2` already carries the new phone.
            final String oldPhone = customer.getPhone();
            customer.setPhone(phone);
            modifyCustomer2(new PhoneUpdater(this, oldPhone));
        }

    }

    /**
     * 保存客户姓名（从界面上获取）
     *
     * @param name 客户姓名
     */
    @Override
    public void saveName(String name) {
        if (customer == null || TextUtils.isEmpty(customer.getId())) {
            if (customer == null) {
                customer = new CustomerDetailModel.CustomerBean();
            }
            customer.setName(name);
            displayCustomer(customer);
        } else {
            final String oldName = customer.getName();
            customer.setName(name);
            modifyCustomer2(new NameUpdater(this, oldName));
        }

    }

    @Override
    public void selectProducts(String purpose) {
        if (customer == null || TextUtils.isEmpty(customer.getId())) {
            if (customer == null) {
                customer = new CustomerDetailModel.CustomerBean();
            }
            customer.setPurpose(purpose);
            displayCustomer(customer);
        } else {
            final String oldPurpose = customer.getPurpose();
            customer.setPurpose(purpose);
            // Unlike the other save methods, the update request does not redraw the screen here.
            modifyCustomer2(new PurposeUpdater(this, oldPurpose));
        }
    }

    @Override
    public String getSelectedProductIds() {
        // Callers always get a JSON array string: "[]" when there is no customer or no purpose,
        // otherwise the stored purpose text unchanged.
        if (customer == null || TextUtils.isEmpty(customer.getPurpose())) {
            return "[]";
        }
        return customer.getPurpose();
    }

    /**
     * 保存客户购买评级。
     *
     * @param rating 评级。参照CustomerParams.CustomerBuyRating
     */
    @Override
    public void saveBuyRating(int rating) {
        if (customer == null || TextUtils.isEmpty(customer.getId())) {
            if (customer == null) {
                customer = new CustomerDetailModel.CustomerBean();
            }
            customer.setBuyRating(rating);
            displayCustomer(customer);
        } else {
            // Ratings are ints; `displayCustomer` treats a negative rating as not set.
            final int oldRating = customer.getBuyRating();
            customer.setBuyRating(rating);
            modifyCustomer2(new BuyRatingUpdater(this, oldRating));
        }

    }

    @Override
    public void saveLevel(int level) {
        if (customer == null || TextUtils.isEmpty(customer.getId())) {
            if (customer == null) {
                customer = new CustomerDetailModel.CustomerBean();
            }
            customer.setLevel(level);
            displayCustomer(customer);
        } else {
            final int oldLevel = customer.getLevel();
            customer.setLevel(level);
            modifyCustomer2(new LevelUpdater(this, oldLevel));
        }

    }

    /**
     * 保存电子邮箱
     *
     * @param email 电子邮箱
     */
    @Override
    public void saveEmail(String email) {
        if (customer == null || TextUtils.isEmpty(customer.getId())) {
            if (customer == null) {
                customer = new CustomerDetailModel.CustomerBean();
            }
            customer.setEmail(email);
            displayCustomer(customer);
        } else {
            final String oldEmail = customer.getEmail();
            customer.setEmail(email);
            modifyCustomer2(new EmailUpdater(this, oldEmail));
        }

    }

    /**
     * 保存客户地址
     *
     * @param address 客户地址
     */
    @Override
    public void saveAddress(String address) {
        if (customer == null || TextUtils.isEmpty(customer.getId())) {
            if (customer == null) {
                customer = new CustomerDetailModel.CustomerBean();
            }
            customer.setAddress(address);
            displayCustomer(customer);
        } else {
            final String oldAddress = customer.getAddress();
            customer.setAddress(address);
            modifyCustomer2(new AddressUpdater(this, oldAddress));
        }

    }

    /**
     * 保存菜单按钮点击处理逻辑。
     *
     * @param menuView 保存按钮菜单
     */
    @Override
    public void onMenuClick(View menuView) {
        // A new customer needs name, phone and address, while email, purpose, target, rating and
        // level are optional. An existing customer was already sent on each edit, so the click
        // only reports that it is saved.
        if (customer == null || TextUtils.isEmpty(customer.getId())) {
            if (customer == null || TextUtils.isEmpty(customer.getPhone())
                    || TextUtils.isEmpty(customer.getName())
                    || TextUtils.isEmpty(customer.getAddress())) {
                view.showError("客户姓名，联系电话，联系地址是必填的。");
            } else {
                createCustomer2(customer.getName(), customer.getPhone(), customer.getAddress(), customer.getEmail(),
                        customer.getPurpose(), customer.getTarget(), customer.getBuyRating(), customer.getLevel());
            }
        } else {
            view.onCustomerSaved();
        }
    }

    /**
     * 获取客户标签列表
     */
    @Override
    public void saveCustomer() {
        // Requests the tag list with default `CustomerParams`; the two flags go to
        // `TargetListSubscriber`.
        RxManager.getInstance().subscribe(view,
                NetManager.create(Customer.class).targetList(new CustomerParams()),
                new TargetListSubscriber(this, true, false)
        );
    }

    /**
     * 查询顾客详细信息
     */
    @Override
    public void loadData() {
        // The customer id comes from the view, so the view must supply it before this is called.
        RxManager.getInstance().subscribe(view,
                NetManager.create(Customer.class)
                        .detail(CustomerParams.Companion.createDetail(view.getCustomerId())),
                new CustomerDetailSubscriber(this, true, false)
        );
    }

    /**
     * 将顾客信息在界面上显示出来。（同时保存数据）
     */
    @Override
    public void displayCustomer(CustomerDetailModel.CustomerBean customerBean) {
        // The bean is stored first and every later line reads the field, so a null argument fails
        // at the first getter.
        this.customer = customerBean;
        view.showName(customer.getName());
        view.showContactPhone(customer.getPhone());
        view.showAddress(customer.getAddress());
        view.showEmail(customer.getEmail());
        try {
            // Expects a JSON array of tag objects and joins their names, e.g. tags named A and B
            // show as "A,B". A parse failure or a missing list lands in the catch, which shows the
            // raw target text, such as the comma-joined names `saveTags` stores for existing
            // customers.
            List<TargetModel.ResultBean> list = JSON.parseArray(customer.getTarget(),
                    TargetModel.ResultBean.class);
            if (list.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (TargetModel.ResultBean bean : list) {
                    sb.append(bean.getName());
                    sb.append(",");
                }
                // Drops the trailing comma; reached only for a non-empty list, so the builder is
                // never empty here.
                sb.deleteCharAt(sb.length() - 1);
                view.showCustomerCode(sb.toString());
            } else {
                view.showCustomerCode("");
            }
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
            view.showCustomerCode(customer.getTarget());
        }
        // Counts the non-empty entries of the purpose JSON array, e.g. ["12","","34"] gives 2 and
        // the remark "已选择2件商品"; zero items or a parse failure leaves the remark empty.
        int count_products = 0;
        String purposeJSON = "";
        try {
            List<String> list = JSON.parseArray(customer.getPurpose(), String.class);
            if (list != null && list.size() != 0) {
                for (String product : list) {
                    if (!TextUtils.isEmpty(product)) {
                        count_products++;
                    }
                }
            }
            if (count_products > 0) {
                purposeJSON = "已选择" + count_products + "件商品";
            }
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
        view.showRemark(purposeJSON);
        int rating = customer.getBuyRating();
        // A negative value means not set; any other value indexes the enum's constants, so it must
        // be smaller than their count.
        view.showBuyRating((rating < 0) ? "尚未设置" : CustomerParams.CustomerBuyRating.values()[rating].getDesc());
        int level = customer.getLevel();
        view.showLevel((level < 0) ? "尚未设置" : CustomerParams.CustomerLevel.values()[level].getDesc());
    }

    /**
     * 保存顾客标签。
     */
    @Override
    public void saveTags(List<TargetModel.ResultBean> targets) {
        // A new customer stores the tags as JSON and is redrawn; an existing one stores
        // comma-joined names and is sent to the server without a redraw.
        if (customer == null || TextUtils.isEmpty(customer.getId())) {
            if (customer == null) {
                customer = new CustomerDetailModel.CustomerBean();
            }
            customer.setTarget(JSON.toJSONString(targets));
            displayCustomer(customer);
        } else {
            // 已添加过。
            final String oldTarget = customer.getTarget();
            StringBuilder sb = new StringBuilder();
            for (TargetModel.ResultBean bean : targets) {
                sb.append(bean.getName()).append(",");
            }
            // Guards an empty tag list, where `deleteCharAt` on the empty builder would throw.
            if (sb.length() > 0)
                sb.deleteCharAt(sb.length() - 1);
            customer.setTarget(sb.toString());
            modifyCustomer2(new TargetUpdater(this, oldTarget));
        }
    }

    /**
     * Sends an add request built from the given fields; the subscriber is created with both flags
     * true.
     */
    private void createCustomer2(String name, String phone, String address,
                                 String email, String purpose, String target,
                                 int buyRating, int level) {
        RxManager.getInstance().subscribe(view,
                NetManager.create(Customer.class)
                        .createCustomer(CustomerParams.Companion.createAdd(name, phone, address,
                                email, purpose, target, buyRating, level)),
                new CreateCustomerSubscriber(this, true, true)
        );
    }


    /**
     * Always sends every field of `customer`, not just the changed one; the callback receives the
     * updater that holds the previous value.
     */
    private void modifyCustomer2(ModifyCallback callback) {
        RxManager.getInstance().subscribe(view,
                NetManager.create(Customer.class)
                        .modifyCustomer(CustomerParams.Companion.createModify(customer.getId(), customer.getName(), customer.getPhone(),
                                customer.getAddress(), customer.getEmail(), customer.getPurpose(), customer.getTarget(),
                                customer.getBuyRating(), customer.getLevel())),
                new SaveCustomerSubscriber(this, true, false, callback)
        );
    }

}
