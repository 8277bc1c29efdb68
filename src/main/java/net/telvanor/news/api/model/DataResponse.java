/*
 * Wraps a public list of BaseModel subtypes under a field named data.
 */
package net.telvanor.news.api.model;

import java.util.List;

public class DataResponse<T extends BaseModel> {
  public List<T> data;
}
