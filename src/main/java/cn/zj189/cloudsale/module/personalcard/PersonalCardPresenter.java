package cn.zj189.cloudsale.module.personalcard;

/**
 * Presenter of PersonalCardActivity: the image calls of PersonalCardImageView plus the poster
 * list that fills the template strip.
 */
public interface PersonalCardPresenter extends PersonalCardImageView {

    void loadPosters();
}
