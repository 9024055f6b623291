/*
 * Registers itself on the category view in its constructor and keeps only that view reference.
 */
package cn.zj189.cloudsale.module.categoryall;

public class CategoryAllPresenterImpl implements CategoryAllPresenter {

    private CategoryAllView view;

    public CategoryAllPresenterImpl(CategoryAllView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void detach() {

    }
}
