/*
 * Root settings object that groups each config section. Most sections start as empty objects, so
 * reads before decoding see defaults rather than null. legal, turner and applink start null, and
 * minversion starts at 0.
 */
package com.cybero.apps.network.config.data;

import com.valdano.config.TurnerConfig;

import java.util.HashMap;

public class Config
{
    public LegalConfig legal;
    public TurnerConfig turner;
    public int minversion;
    public String applink;
    public AdsConfig ads = new AdsConfig();
    public CastConfig cast = new CastConfig();
    public FeedbackConfig feedback = new FeedbackConfig();
    public ServicesConfig services = new ServicesConfig();
    public SimulcastConfig simulcast = new SimulcastConfig();
    /**
     * Named text values keyed by string, empty until filled.
     */
    public HashMap<String,String> strings = new HashMap<String,String>();
    public StreamsConfig streams = new StreamsConfig();
    public TVEConfig tve = new TVEConfig();
    public UtilsConfig utils = new UtilsConfig();
    public VideoConfig video = new VideoConfig();
    public SearchConfig search = new SearchConfig();
	public ComicsConfig comics = new ComicsConfig();
}
