/*
 * Nests a single ChosenAuthorModel two levels deep, as body then editor, with plain getters and
 * setters at each level.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

public class ChosenAuthorInfoModel extends BaseModel {


    private ChosenAuthorInfoBodyModel body;


    public ChosenAuthorInfoBodyModel getBody() {
        return body;
    }


    public void setBody(ChosenAuthorInfoBodyModel body) {
        this.body = body;
    }


    /**
     * A non-static inner class, so each instance is tied to an enclosing ChosenAuthorInfoModel.
     */
    public class ChosenAuthorInfoBodyModel implements Serializable
    {
        private ChosenAuthorModel editor;


        public ChosenAuthorModel getEditor() {
            return editor;
        }


        public void setEditor(ChosenAuthorModel editor) {
            this.editor = editor;
        }


    }
}
