/*
 * Carries a single int status nested as body.status.
 */
package com.galvaro.jufun.common.model;

public class OrderStatusModel extends BaseModel {

    OrderStatusBody body;


    public OrderStatusBody getBody() {
        return body;
    }


    public void setBody(OrderStatusBody body) {
        this.body = body;
    }

    public class OrderStatusBody{
        /**
         * A primitive int, so an unset status reads as 0; no values are checked here.
         */
        int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

}
