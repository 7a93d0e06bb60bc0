package com.cybero.apps.network.config.data;

/**
 * Where a problem report is mailed to, and its subject.
 */
public class FeedbackConfig
{
    public Email problem = new Email();

    public static class Email
    {
        public String email;
        public String subject;
    }
}
