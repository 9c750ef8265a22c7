/*
 * Contract for showing and hiding a generic loading indicator.
 */
package uz.a1dealer.views.dialogs;

public interface LoadingView {

    void hideLoadingIndicator();

    void showLoadingIndicator();

}
