/*
 * Carries five integer status values nested inside body, each with a plain getter and setter and
 * no logic linking them.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * 消息状态Model
 */

public class MessageStateModel extends BaseModel {


    private MessageStateBodyModel body;


    public MessageStateBodyModel getBody() {
        return body;
    }


    public void setBody(MessageStateBodyModel body) {
        this.body = body;
    }


    /**
     * A non-static inner class, so it is created through an enclosing MessageStateModel.
     */
    public class MessageStateBodyModel implements Serializable
    {
        /**
         * All fields are primitive ints, so any status not filled in reads as 0 rather than null.
         */
        private int systemStatus;
        private int partyStatus;



        /**
         * systemStatusV2 is stored separately from systemStatus, and setting one never changes the
         * other.
         */
        private int systemStatusV2;
        private int partyCommentStatus;
        /**
         * orderStatus is independent of the other four; this class computes no combined value from
         * them.
         */
        private int orderStatus;

        public int getSystemStatus() {
            return systemStatus;
        }


        public void setSystemStatus(int systemStatus) {
            this.systemStatus = systemStatus;
        }


        public int getPartyStatus() {
            return partyStatus;
        }


        public void setPartyStatus(int partyStatus) {
            this.partyStatus = partyStatus;
        }


        public int getPartyCommentStatus() {
			return partyCommentStatus;
		}


		public void setPartyCommentStatus(int partyCommentStatus) {
			this.partyCommentStatus = partyCommentStatus;
		}
        public int getSystemStatusV2() {
            return systemStatusV2;
        }

        public void setSystemStatusV2(int systemStatusV2) {
            this.systemStatusV2 = systemStatusV2;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }
    }
}
