package com.cognizant.businessprocess.framework;

/**
 *         <p/>
 *         Description: Attribution extraction exception defines the Attribution
 *         Error hierarchy of the framework
 */


public class AttributionException extends Exception {

        /**
         * Attribution Exception constructor without a message.
         */
        public AttributionException() {

        }

}
