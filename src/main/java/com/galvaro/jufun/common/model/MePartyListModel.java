/*
 * Holds a list of UserPartyItemModel nested as body then partyListPojos.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;
import java.util.List;

public class MePartyListModel extends BaseModel {


    private partyListPojos body;


    public partyListPojos getBody() {
        return body;
    }


    public void setBody(partyListPojos body) {
        this.body = body;
    }




    /**
     * This non-static inner type and its field share the name partyListPojos, which Java allows
     * because types and variables live in separate namespaces.
     */
    public class partyListPojos implements Serializable
    {
        private List<UserPartyItemModel> partyListPojos;


        public List<UserPartyItemModel> getPartyListPojos() {
            return partyListPojos;
        }


        public void setPartyListPojos(List<UserPartyItemModel> partyList) {
            this.partyListPojos = partyList;
        }
    }
}
