package com.cognizant.businessprocess.framework;

/**
 *         <p/>
 *         Description: Attribution extraction exception defines the Attribution
 *         Error hierarchy of the framework
 */


public class AttributionMicroflowException extends Exception {

        /**
         * Attribution Microflow Exception constructor without a message.
         */
        public AttributionMicroflowException() {

        }

}
