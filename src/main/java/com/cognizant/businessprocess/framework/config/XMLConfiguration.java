/*
 * Base for readers that walk an XML configuration through the DOM. loadXMLConfig or setBaseElement
 * fixes a root element, and processEntries collects the matching descendant elements.
 * hasMoreEntries and nextEntry then step through that list with a shared cursor, while the child
 * and attribute helpers read values from each entry. Parse failures are logged rather than thrown,
 * which leaves baseElement as it was.
 */
package com.cognizant.businessprocess.framework.config;

import com.cognizant.businessprocess.framework.ErrorConstants;
import com.cognizant.businessprocess.framework.FrameworkConstants;
import com.cognizant.framework.logging.ErrorLevelConstants;
import com.cognizant.framework.logging.LoggerUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 *
 * <code>XMLConfiguration</code> defines structure of the XML file holding
 *  the BPM Framework instructions. Most of these are used to 	define the processes the
 *  system controls and the functions those are executed as the process executes through.
 *
 */
public abstract class XMLConfiguration extends AConfiguration implements ErrorLevelConstants {

    /**
     * setNameSpaceURI turns this on for good; from then on processEntries matches by namespace and
     * local name.
     */
    private boolean useNameSpace = false;
    /**
     * Reset to 0 only when a new base element is set; processEntries leaves it unchanged, so a
     * second entry list starts where the last walk stopped.
     */
    private int currentNodePos = 0;
    private NodeList entries = null;

    private String namespaceURI = null;
    protected String infoRootName = null;
    protected Element baseElement = null;
    LoggerUtil log = new LoggerUtil("com.cognizant.businessprocess.framework");

    /**
     * loads the XML Config file contents into Document.
     */
    protected void loadXMLConfig(InputStream in) {
        try {
            DOMParser parser = new DOMParser();
            // external entities are not resolved
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            parser.parse(new InputSource(in));
            Document doc = parser.getDocument();
            baseElement = doc.getDocumentElement();
            // A freshly parsed document starts its entry walk from the first match.
            currentNodePos = 0;
        } catch (IOException ioe) {
        	log.log(FATAL, ErrorConstants.ERROR_0012);
        } catch (SAXException saxe) {
        	log.log(FATAL, ErrorConstants.ERROR_0013);
        }
    }

    public void setBaseElement(Element baseElem) {
        baseElement = baseElem;
        currentNodePos = 0;
    }
    public void setNameSpaceURI(String namespaceURI) {
		this.namespaceURI = namespaceURI;
		useNameSpace = true;
	}
	/**
	 * collects the entries with the given root name below the base element
	 */
    protected void processEntries(String infRootNm) {
		if(useNameSpace) {
			// Both lookups search every descendant in document order, not only direct children.
			entries = baseElement.getElementsByTagNameNS(namespaceURI,infRootNm);
		}else {
			entries = baseElement.getElementsByTagName(infRootNm);
		}
		infoRootName = infRootNm;
	}
    protected boolean hasMoreEntries() {
		if(entries == null) {
			return false;
		}
		if(entries.getLength() > currentNodePos) {
			return true;
		}
		return false;
	}
	/**
	 * Callers check hasMoreEntries first. The list from processEntries holds only elements, so the
	 * null branch applies only to other node types.
	 */
	protected Element nextEntry() {
		// Post-increment moves the cursor past this node even when it is rejected below.
		Node node = entries.item(currentNodePos++);
		if(node.getNodeType() == Node.ELEMENT_NODE) {
			Element entry = (Element)node;
			if(entry.getLocalName().equals(infoRootName)) {
				return entry;
			}else {
				// A local name that differs from the searched name, which can happen when the tag
				// name carries a prefix, moves on to the next item.
				return nextEntry();//recurring
			}
		}else {
			return null;
		}
	}
	/**
	 * Scans only direct children, and the first match by local name wins; returns null when none
	 * match.
	 */
	protected Element getChildWithName(Element element,String childName) {
		NodeList nodes = element.getChildNodes();
		for(int i=0;i<nodes.getLength();i++) {
			Node node = nodes.item(i);
			if(Node.ELEMENT_NODE == node.getNodeType()) {
				Element elem = (Element)node;
				if(elem.getLocalName().equals(childName)) {
					return elem;
				}
			}
		}
		return null;
	}
	/**
	 * Keeps every matching direct child in document order; returns an empty list, never null, when
	 * none match.
	 */
	protected ArrayList getChildrenWithName(Element element,String childName) {
		NodeList nodes = element.getChildNodes();
		ArrayList children = new ArrayList();
		for(int i=0;i<nodes.getLength();i++) {
			Node node = nodes.item(i);
			if(Node.ELEMENT_NODE == node.getNodeType()) {
				Element elem = (Element)node;
				if(elem.getLocalName().equals(childName)) {
					children.add(elem);
				}
			}
		}
		return children;
	}
	/**
	 * Same search as above, applied to baseElement.
	 */
	protected Element getChildWithName(String childName) {
		NodeList nodes = baseElement.getChildNodes();
		for(int i=0;i<nodes.getLength();i++) {
			Node node = nodes.item(i);
			if(Node.ELEMENT_NODE == node.getNodeType()) {
				Element elem = (Element)node;
				if(elem.getLocalName().equals(childName)) {
					return elem;
				}
			}
		}
		return null;
	}
	protected String getAttributeValue(Element element,String attrName) {
		// The DOM returns an empty string, not null, for a missing attribute.
		return element.getAttribute(attrName);
	}
	protected int getAttributeValueInt(Element element,String attrName) {
		String value = element.getAttribute(attrName);
		try {
			// For example, "12" gives 12, while a missing attribute ("") or "abc" is logged and
			// gives 0, so a stored 0 cannot be told apart from bad input.
			return Integer.parseInt(value);
		}catch(NumberFormatException nfe) {
			log.log(ERROR, ErrorConstants.ERROR_0014 );
		}
		return 0;
	}
	protected String getElementValue(Element element) {
		NodeList children = element.getChildNodes();
		for(int i=0;i<children.getLength();i++) {
			Node node = children.item(i);
			// Only the first text node counts, so for <a>x<!--c-->y</a> the result is x.
			if(Node.TEXT_NODE == node.getNodeType()) {
				return node.getNodeValue();
			}
		}
		// An element with no text child, such as an empty one, gives the empty string rather than
		// null.
		return FrameworkConstants.EMPTY_STRING;
	}
}
