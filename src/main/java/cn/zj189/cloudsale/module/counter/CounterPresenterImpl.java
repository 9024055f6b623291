/*
 * Keeps its view and registers itself on it during construction, linking both sides.
 */
package cn.zj189.cloudsale.module.counter;

public class CounterPresenterImpl implements CounterPresenter {

    private CounterView view;

    public CounterPresenterImpl(CounterView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

}
