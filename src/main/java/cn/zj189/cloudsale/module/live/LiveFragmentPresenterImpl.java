/*
 * Presenter for a LiveFragmentView that registers itself with its view when constructed and does
 * nothing on detach.
 */
package cn.zj189.cloudsale.module.live;

public class LiveFragmentPresenterImpl implements LiveFragmentPresenter {
    private LiveFragmentView view;


    public LiveFragmentPresenterImpl(LiveFragmentView view) {
        this.view = view;
        // Because the presenter registers itself, constructing it is enough to connect it to the
        // view.
        view.setPresenter(this);
    }

    @Override
    public void detach() {

    }

}
