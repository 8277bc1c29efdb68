/*
 * Decides whether an article's tags fall under the subscription rules, using the type from the
 * repository's SubscriptionsModel. Type 0 matches everything; type 1 matches unless some excluded
 * tag is present; type 2 matches only if some included tag is present. A tag is present when an
 * article tag has the same name and dimension, compared with Objects.equals so two nulls count as
 * equal. A null model or any other type yields false.
 */
package app.core;

import java.util.List;
import java.util.Objects;

import net.telvanor.news.api.model.Tag;
import net.telvanor.news.subscriptions.SubscriptionTag;
import net.telvanor.news.subscriptions.SubscriptionsModel;
import net.telvanor.news.subscriptions.SubscriptionsTags;

import app.repository.SubscriptionsConfigRepository;

/** Filters articles based on included and restricted tags from Subscriptions configuration. */
public final class SubscriptionTagFilter implements TagMatcher {

  private final SubscriptionsConfigRepository paywallRepository;

  public SubscriptionTagFilter(SubscriptionsConfigRepository paywallRepository) {
    this.paywallRepository = paywallRepository;
  }

  @Override
  public boolean matches(List<Tag> tags) {
    SubscriptionsModel subscriptionsModel = paywallRepository.getSubscriptionsModel();
    boolean matches = false;
    if (subscriptionsModel != null) {
      switch (subscriptionsModel.getType()) {
        case 0:
          {
            matches = true;
            break;
          }
        case 1:
          {
            SubscriptionsTags subscriptionsTags = paywallRepository.getSubscriptionsTags();
            if (subscriptionsTags != null) {
              // The first excluded tag found sets matches true and the negation below flips it, so
              // any excluded tag makes the result false. Example: excluded sports/section and
              // article tags [sports/section] gives false; null article tags give true.
              for (SubscriptionTag subscriptionTag : subscriptionsTags.getExcludedTags()) {
                boolean containsTag = false;
                if (tags != null) {
                  for (Tag tag : tags) {
                    if (Objects.equals(tag.getName(), subscriptionTag.getName())
                        && Objects.equals(tag.getDimension(), subscriptionTag.getDimension())) {
                      containsTag = true;
                      break;
                    }
                  }
                }
                if (containsTag) {
                  matches = true;
                  break;
                }
              }
              matches = !matches;
            } else {
              // With no tag configuration, type 1 matches everything.
              matches = true;
            }
            break;
          }
        case 2:
          {
            SubscriptionsTags subscriptionsTags = paywallRepository.getSubscriptionsTags();
            if (subscriptionsTags == null) {
              // Type 2 without a tag configuration matches nothing; null article tags also leave
              // the result false.
              break;
            }
            for (SubscriptionTag subscriptionTag : subscriptionsTags.getIncludedTags()) {
              boolean containsTag = false;
              if (tags != null) {
                for (Tag tag : tags) {
                  if (Objects.equals(tag.getName(), subscriptionTag.getName())
                      && Objects.equals(tag.getDimension(), subscriptionTag.getDimension())) {
                    containsTag = true;
                    break;
                  }
                }
              }
              if (containsTag) {
                matches = true;
                break;
              }
            }
            break;
          }
      }
    }
    return matches;
  }
}
