/*
 * Clears the picker view's loading flag when the one-second timer started in handleProductPage
 * fires; the emitted tick value is ignored.
 */
package cn.zj189.cloudsale.module.productpicker;

class ProductPickerDelayCallback implements io.reactivex.functions.Consumer<Long> {
    final ProductPickerPresenterImpl presenter;

    ProductPickerDelayCallback(ProductPickerPresenterImpl presenter){
        this.presenter = presenter;
    }

    @Override
    public void accept(Long aLong) {
        presenter.view.setLoading(false);
    }
}
