/*
 * Wraps a message together with a list of Station entries in result.
 */
package com.cyvotro.fitplus_logistic.model.api.output;

import java.io.Serializable;
import java.util.List;

public class StationResponse implements Serializable {
    public String message;
    public List<Station> result;


}
