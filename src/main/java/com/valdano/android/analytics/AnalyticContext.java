/*
 * Downloads an XML tracking policy and turns it into a map of analytic event definitions plus a
 * progress-report interval. A caller constructs the context with the policy URL, a context name
 * and an analytic name, then calls downloadConfig. The network callback parses the document,
 * filling a fresh parsedEventMap through parseEventNodes and parseEventAttributes. Only after a
 * full parse does it swap that map into analyticEventMap, set initialized and notify the listener.
 * The interval and its unit are written to their fields as each param is read, whether or not the
 * rest of the parse succeeds.
 */
package com.valdano.android.analytics;

import android.util.Log;

import com.valdano.android.utils.NetworkClient;
import com.valdano.android.utils.NetworkClientCallback;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class AnalyticContext {
	
	private NetworkClient networkClient=new NetworkClient();
    /**
     * Shape is event name to value key to {name, value, default}. It is replaced as a whole only
     * after a successful parse, so a failed download or parse leaves the previous map in place.
     */
    private Map<String, Map<String, Map<String, String>>> analyticEventMap=new HashMap<String, Map<String, Map<String, String>>>();
    /**
     * Scratch map rebuilt on each downloadConfig call; parseEventNodes fills it before it becomes
     * analyticEventMap.
     */
    private Map<String, Map<String, Map<String, String>>> parsedEventMap;

	/**
	 * Stays 25 with SEC units until the policy supplies a valid interval param.
	 */
	private int progressInteval=25;
	private AnalyticsConstants.ANALYTIC_EVENT_VIDEO_PROGRESS_INTEVAL_FORMAT progressIntevalFormat=AnalyticsConstants.ANALYTIC_EVENT_VIDEO_PROGRESS_INTEVAL_FORMAT.SEC;
	
	private String trackingPolicySrc;
	private String trackingPolicyContext;
	private String trackingAnalytic;
	
	private boolean initialized;
	
	public AnalyticContext(String policySrc, String policyContext, String analytic){
		trackingPolicySrc=policySrc;
		trackingPolicyContext=policyContext;
		trackingAnalytic=analytic;
	}
	
	public Map<String, Map<String, Map<String, String>>> getAnalyticEventMap(){
		return this.analyticEventMap;
	}
	
	public String getTrackingPolicySrc(){
		return trackingPolicySrc;
	}

	public String getTrackingPolicyContext(){
		return trackingPolicyContext;
	}
	
	public String getTrackingAnalytic(){
		return trackingAnalytic;
	}

	/**
	 * Becomes true after the first successful parse; a later failure does not reset it.
	 */
	public boolean isInitialized(){
		return initialized;
	}
	
	/**
	 * A count of seconds when the format is SEC, with minute values already converted; a
	 * percentage when the format is PERCENT.
	 */
	public int getProgressInteval(){
		return progressInteval;
	}
	
	/**
	 * If any constructor argument is null, the listener gets a failure with a null exception at
	 * once, and no request is made.
	 */
	public void downloadConfig(final AnalyticContextListener listener) {
		Log.v("CVP_AnalyticContext", "trackingPolicySrc="+trackingPolicySrc+"|trackingPolicyContext="+trackingPolicyContext+"|trackingAnalytic="+trackingAnalytic+"|ThreadName=" + Thread.currentThread().getName());
		
		if (trackingPolicySrc == null || trackingPolicyContext==null || trackingAnalytic==null) 
		{
			 listener.onConfigLoadFailure(null);
			 return;
		}

		// A new map per call keeps definitions from an earlier download out of this one.
		parsedEventMap=new HashMap<String, Map<String, Map<String, String>>>();
		final AnalyticContext context=this;
		networkClient.get(trackingPolicySrc, new NetworkClientCallback(){
				@Override
				public void onFailure(Throwable error, String response) {
					Log.e("CVP_AnalyticContext", trackingPolicySrc + " download failed", error);
					listener.onConfigLoadFailure(new Exception(error));
				}
			 
				@Override
				public void onSuccess(String response) {
					
					try {
						DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
						// Turns off external general and parameter entities where the parser
						// supports those features; an unsupported feature is ignored and parsing
						// continues. Entity references are also left unexpanded.
						try {
							dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
							dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
						} catch (ParserConfigurationException e) {
							// parser does not support these features
						}
						dbFactory.setExpandEntityReferences(false);
						DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
						InputSource inputSource = new InputSource();
						inputSource.setCharacterStream(new StringReader(response));
						Document doc = dBuilder.parse(inputSource);
						NodeList nList = null;

						// Only direct children of the root are examined, in document order. These
						// are a default element, and a context element whose name attribute
						// matches trackingPolicyContext ignoring case. Both feed the same fields
						// and map, so whichever comes later sets the interval, and data points
						// from both are merged.
						NodeList nListTopLevel = doc.getDocumentElement().getChildNodes();
						for (int tempTopLevelNode = 0; tempTopLevelNode < nListTopLevel.getLength(); tempTopLevelNode++){
							Node nNode = nListTopLevel.item(tempTopLevelNode);
							if (nNode != null && nNode.getNodeType() == Node.ELEMENT_NODE) {
								Element elementTopLevel = (Element) nListTopLevel.item(tempTopLevelNode);
								if (elementTopLevel == null || elementTopLevel.getNodeName() == null)
									continue;
								if (elementTopLevel.getNodeName().equalsIgnoreCase("default"))
								{
									NodeList nListDefault = elementTopLevel.getChildNodes();
									for (int tempDefaultNode = 0; tempDefaultNode < nListDefault.getLength(); tempDefaultNode++){
										Node nElement = nListDefault.item(tempDefaultNode);
										if (nElement != null && nElement.getNodeType() == Node.ELEMENT_NODE) {
											Element elementDefault = (Element) nListDefault.item(tempDefaultNode);
											String nodeName = elementDefault.getNodeName();
											
											// getAttribute returns an empty string for a missing
											// attribute, so a param without a name just fails the
											// match.
											if (nodeName.equalsIgnoreCase("param") && elementDefault.getAttribute("name").equalsIgnoreCase("interval")) 
											{
												String progressIntevalValue = elementDefault.getAttribute("value");
												if (progressIntevalValue == null || progressIntevalValue.trim().isEmpty())
													continue;
												// The last character is a unit suffix unless it is a
												// digit. "30" gives 30 seconds, "2m" gives 120
												// seconds, "10p" gives 10 percent and "5s" gives 5
												// seconds. A lone "m" or text such as "x5" fails
												// parseInt, the param is skipped, and the earlier
												// interval and unit stay.
												char format=progressIntevalValue.charAt(progressIntevalValue.length()-1);
												String tempProgressIntevalValue=progressIntevalValue.substring(0,progressIntevalValue.length()-1);
												progressIntevalValue=Character.isDigit(format)?progressIntevalValue:tempProgressIntevalValue;
												
												
												try{
													context.progressInteval=Integer.parseInt(progressIntevalValue);
												}catch (NumberFormatException e) {
													continue;
												}
												// The unit is reset to SEC before the suffix is
												// checked, so a later plain or minute interval
												// replaces an earlier percent one.
												context.progressIntevalFormat=AnalyticsConstants.ANALYTIC_EVENT_VIDEO_PROGRESS_INTEVAL_FORMAT.SEC;
												if (format=='m' || format=='M')
													context.progressInteval=context.progressInteval*60;
												else if (format=='p' || format=='P')
													context.progressIntevalFormat=AnalyticsConstants.ANALYTIC_EVENT_VIDEO_PROGRESS_INTEVAL_FORMAT.PERCENT;
												
												Log.v("CVP_AnalyticContext", "progressInteval="+progressInteval+"|progressIntevalFormat="+progressIntevalFormat);
											}
											else if (trackingAnalytic!=null && nodeName.equalsIgnoreCase(trackingAnalytic)) 
											{
												// Only the first data_points child of the analytic
												// element is parsed; the break skips any later ones.
												nList = elementDefault.getChildNodes();
												for (int temp=0; temp<nList.getLength(); temp++)
												{
													if (nList.item(temp).getNodeType()!=Node.ELEMENT_NODE)
													{
														continue;
													}
													else
													{
														elementDefault = (Element) nList.item(temp);
														if (elementDefault.getNodeType() == Node.ELEMENT_NODE && elementDefault.getNodeName().equalsIgnoreCase("data_points")) 
														{
															parseEventNodes(elementDefault);
															break;
														}
													}
												}
											}
										}
									}
								}
								else if (trackingPolicyContext!=null && elementTopLevel.getNodeName().equalsIgnoreCase("context") &&
								    elementTopLevel.getAttribute("name").equalsIgnoreCase(trackingPolicyContext)) 
								{
									Log.v("CVP_AnalyticContext", "overriding config");
									
									NodeList nListDefault = elementTopLevel.getChildNodes();
									for (int tempDefaultNode = 0; tempDefaultNode < nListDefault.getLength(); tempDefaultNode++){
										Node nElement = nListDefault.item(tempDefaultNode);
										if (nElement != null && nElement.getNodeType() == Node.ELEMENT_NODE) {
											Element elementDefault = (Element) nListDefault.item(tempDefaultNode);
											String nodeName = elementDefault.getNodeName();
											
											// Same interval rules as the default block; if this
											// context block comes after the default one, its
											// values replace the default ones.
											if (nodeName.equalsIgnoreCase("param") && elementDefault.getAttribute("name").equalsIgnoreCase("interval")) {
												String progressIntevalValue = elementDefault.getAttribute("value");
												if (progressIntevalValue == null || progressIntevalValue.trim().isEmpty())
													continue;
												char format=progressIntevalValue.charAt(progressIntevalValue.length()-1);
												String tempProgressIntevalValue=progressIntevalValue.substring(0,progressIntevalValue.length()-1);
												progressIntevalValue=Character.isDigit(format)?progressIntevalValue:tempProgressIntevalValue;
												
												
												try{
													context.progressInteval=Integer.parseInt(progressIntevalValue);
												}catch (NumberFormatException e) {
													continue;
												}
												context.progressIntevalFormat=AnalyticsConstants.ANALYTIC_EVENT_VIDEO_PROGRESS_INTEVAL_FORMAT.SEC;
												if (format=='m' || format=='M')
													context.progressInteval=context.progressInteval*60;
												else if (format=='p' || format=='P')
													context.progressIntevalFormat=AnalyticsConstants.ANALYTIC_EVENT_VIDEO_PROGRESS_INTEVAL_FORMAT.PERCENT;
												
												Log.v("CVP_AnalyticContext", "progressInteval="+progressInteval+"|progressIntevalFormat="+progressIntevalFormat);
											}
											else if (trackingAnalytic!=null && nodeName.equalsIgnoreCase(trackingAnalytic)) {
												
												// Data points here merge into the same
												// parsedEventMap. A context definition with the same
												// event and value key as the default block replaces
												// it if it comes later.
												nList = elementDefault.getChildNodes();
												for (int temp=0; temp<nList.getLength(); temp++)
												{
													if (nList.item(temp).getNodeType()!=Node.ELEMENT_NODE)
														continue;
													else
													{
														elementDefault = (Element) nList.item(temp);
														if (elementDefault.getNodeType() == Node.ELEMENT_NODE && elementDefault.getNodeName().equalsIgnoreCase("data_points")) {
															parseEventNodes(elementDefault);
															break;
														}
													}
												}
											}										
										}
									}
									
									Log.v("CVP_AnalyticContext", trackingPolicySrc + " download & parse success"+"|ThreadName=" + Thread.currentThread().getName());
								}
							}
						}
						
						// Reached only if nothing threw. Any exception goes to the catch below,
						// which leaves analyticEventMap and initialized as they were but keeps
						// interval values already read.
						analyticEventMap=parsedEventMap;
						context.initialized=true;
						Log.v("CVP_AnalyticContext", "analyticEventMap updated|analyticEventMap.size()=" + analyticEventMap.size());
						listener.onConfigLoadSuccess();
					}
					catch (Exception e){
						Log.e("CVP_AnalyticContext", trackingPolicySrc + " parse failed", e);
						listener.onConfigLoadFailure(e);
					}
				}
			}
		);
	}

	/**
	 * Each element child of data_points is one event, keyed by its tag name. A repeated tag adds
	 * its attributes to the existing entry instead of replacing it.
	 */
	private void parseEventNodes(Element elementDefault) {
		NodeList data_pointNodes = elementDefault.getChildNodes();
		for (int tempDefaultNode = 0; tempDefaultNode < data_pointNodes.getLength(); tempDefaultNode++){
			Node node = data_pointNodes.item(tempDefaultNode);
			if (node != null && node.getNodeType() == Node.ELEMENT_NODE) {
				Element data_pointElements = (Element) data_pointNodes.item(tempDefaultNode);
				String nodeName = data_pointElements.getNodeName();
				Map<String, Map<String, String>> eventAttrMap = parsedEventMap.get(nodeName);
				if(eventAttrMap == null){
					eventAttrMap = parseEventAttributes(null, data_pointElements);
					parsedEventMap.put(nodeName, eventAttrMap);
				}
				else{
					parseEventAttributes(eventAttrMap, data_pointElements);
				}
			}
		}
	}

	/**
	 * Each element child adds its name, value and default attributes, stored under its value
	 * attribute. For <video_play><p name="VIDEO_META.title" value="vt"
	 * default="n/a"/></video_play> the entry is video_play to vt to {name=VIDEO_META.title,
	 * value=vt, default=n/a}. Children sharing a value overwrite one another, so the last wins,
	 * and missing attributes are stored as empty strings.
	 */
	private static Map<String, Map<String, String>> parseEventAttributes(Map<String, Map<String, String>> eventAttrMap, Element data_pointElements) {
		String name;
		String value;
		String defaultValue;
		if(eventAttrMap == null)
		{
			eventAttrMap = new HashMap<String, Map<String,String>>();
		}
		NodeList data_pointChildNodes = data_pointElements.getChildNodes();
		for(int data_pointNode = 0 ; data_pointNode  < data_pointChildNodes.getLength() ; data_pointNode++){
			Node nElement = data_pointChildNodes.item(data_pointNode);
			if (nElement != null && nElement.getNodeType() == Node.ELEMENT_NODE) {
				Element data_pointChildNodeElements = (Element) data_pointChildNodes.item(data_pointNode);
				name = data_pointChildNodeElements.getAttribute("name");
				value = data_pointChildNodeElements.getAttribute("value");
				defaultValue = data_pointChildNodeElements.getAttribute("default");
				Map<String,String> eventAttr = new HashMap<String, String>();
				eventAttr.put("name", name);
				eventAttr.put("value", value);
				eventAttr.put("default",defaultValue);
				eventAttrMap.put(value, eventAttr);
			}
		}

		return eventAttrMap;
	}
	
	public interface AnalyticContextListener{
		void onConfigLoadSuccess();
		void onConfigLoadFailure(Exception downloadError);
	}

	/**
	 * PERCENT when the last interval applied ended in p or P, otherwise SEC.
	 */
	public AnalyticsConstants.ANALYTIC_EVENT_VIDEO_PROGRESS_INTEVAL_FORMAT getProgressIntevalFormat() {
		return progressIntevalFormat;
	}

}
