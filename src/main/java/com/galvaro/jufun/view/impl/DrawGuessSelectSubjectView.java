/*
 * Declares a subject picker that shows the chosen subject name and can dismiss itself.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

public interface DrawGuessSelectSubjectView extends MvpView {

    Context getContext();

    void updateSubjectName(String subjectName);

    void dismiss();
}
