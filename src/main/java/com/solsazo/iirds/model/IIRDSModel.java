package com.solsazo.iirds.model;

import java.util.List;
import java.util.Map;

/***
 * 
 * Method for querying and adding IIRDSResources from/to the collection 
 *
 */
public interface IIRDSModel {

	/***
	 * 
	 * @return All NavigationNodes, which do not have a parent / are on the root level
	 */
	public abstract List<NavigationNode> getNavigationRoots();
	
	/***
	 * @return All DocumentTypes, which were added to the Model
	 */
	public abstract List<DocumentType> getDocumentTypes();

	/***
	 * 
	 * @return All toptictypes, which were added to the model
	 */
	public abstract List<TopicType> getTopicTypes();

	/***
	 * 
	 * @return All packages, which were added to the model
	 */
	public abstract List<Package> getPackages();

	/***
	 * 
	 * @return All documents, which were added to the model
	 */
	public abstract List<Document> getDocuments();

	/***
	 * 
	 * @return All events, which were added to the model
	 */
	public abstract List<Event> getEvents();

	/***
	 * 
	 * @return All fragments, which were added to the model
	 */
	public abstract List<Fragment> getFragments();

	/***
	 * 
	 * @return A list of all informationUnits (Topics, Packages, Documents, Fragments)
	 */
	public abstract List<InformationUnit> getInformationUnits();

	/***
	 * 
	 * @return All Topics which were added to the model
	 */
	public abstract List<Topic> getTopics();

	/***
	 * 
	 * @return All NavigationNodes which were added to the model
	 */
	public abstract List<NavigationNode> getNavigationNodes();

	/***
	 * 
	 * @return All InformationSubjects which were added to the model
	 */
	public abstract List<InformationSubject> getInformationSubjects();

	
	/**
	 * This method should be called ONLY if it is known that only one ID exists in the model
	 * IMPORTANT: while accessing a IIRDSResource with this method, no other class type can
	 * 			  guarantee, that the return type is correct
	 * 
	 * @param ID			The ID of the resource to be returned
	 * @param clazz			OPTIONAL argument for an IIRDSResource, in case that the requested resource is listed more than once
	 * @return				The resource with the ID from the parameter
	 */
	public abstract <T extends IIRDSResource> T getResourceByID(String ID, Class<T>... clazz);

	/**
	 * Retrieves all resources, which to a class added as an argument instance of from the model
	 * 
	 * @param clazz			one or more classes which should be returned 
	 * @return				a List of all instances IIRDSresources which are mapped to the clazz parameter
	 */
	public abstract <T extends IIRDSResource> List<T> getResources(Class<T>... clazz);

	/**
	 * Retrieves all resources with the same label from the model
	 * key = Label name, value = label value
	 * 
	 * @param clazz		The class of the resource to be returned
	 * @param label		A map containing all labels of the resource to be returned
	 * 
	 * @return			A list of all resources containing all labels of a resource from the model
	 */
	public abstract <T extends IIRDSResource> List<T> getResourceByLabel(Class<T> clazz, Map<String,String> label);

	
	/**
	 * Add resource to the model
	 * 
	 * @param resource	The resource which should be added to the model
	 * @param identifyByLabel	True, if a resource without a URI is to be found in the model by its labels
	 * 
	 * @return			resource
	 */
	public <T extends IIRDSResource> T addResource(T resource, boolean identifyByLabel);
	
}
