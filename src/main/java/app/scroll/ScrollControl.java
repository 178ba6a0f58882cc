/*
 * Controls a scroll widget attached to a PDFView: layout setup and teardown, scroll position,
 * visibility and the page number shown.
 */
package app.scroll;

import com.github.barteksc.pdfviewer.PDFView;

public interface ScrollControl {
    void setupLayout(PDFView pdfView);

    void destroyLayout();

    void setScroll(float scroll);

    void show();

    void hide();

    void hideDelayed();

    boolean isShown();

    void setPageNum(int pageNum);
}
