/*
 * Stand-in for the outside S1 framework's database mediator: one in-memory
 * store of value objects, keyed by domain interface and ObjectId, loaded on
 * first use from the classpath resource referencedata.xml (a java.beans.XMLDecoder
 * document holding a list of value objects). It hands out and keeps copies, as
 * a database would. A reference field "x" of a value type is read through its
 * id field "xOid" or "xKy".
 */
package com.s1.arch.mediation;

import com.s1.arch.common.BusinessKey;
import com.s1.arch.common.Persistable;
import com.s1.arch.common.ProjectionList;
import com.s1.arch.common.ValueObject;
import com.s1.arch.common.ValueObjectList;
import com.s1.arch.fieldvalue.FieldValue;
import com.s1.arch.meta.ObjectFactoryService;
import com.s1.arch.pagedcollection.PagedCollection;
import com.s1.arch.projection.QueryProjectionDefinition;
import com.s1.arch.query.QueryInstance;
import com.s1.arch.utilities.ObjectId;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.XMLDecoder;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DefaultDataMediator {
    private static final Map<Class, TreeMap<Long, ValueObject>> TABLES = new HashMap<Class, TreeMap<Long, ValueObject>>();
    private static long lastId;
    private static boolean loaded;

    private final String domainClassName;

    DefaultDataMediator(String domainClassName) {
        this.domainClassName = domainClassName;
    }

    public void store(Persistable target) throws DataMediationException {
        ValueObject value = (ValueObject) target;
        synchronized (TABLES) {
            if (value.getObjectId() == null) {
                value.setObjectId(new ObjectId(++lastId));
            }
            value.setUpdateDateTime(new Date());
            put(value);
        }
    }

    public void delete(Persistable target) throws DataMediationException {
        synchronized (TABLES) {
            ObjectId oid = target.getObjectId();
            if (oid == null || table(domainOf(target.getClass())).remove(oid.getId()) == null) {
                throw new DataMediationException("No " + domainClassName + " with object id " + oid + " to delete");
            }
        }
    }

    /** Re-reads the reference field of the value from the store. */
    public void refresh(ValueObject target, String fieldName) throws DataMediationException {
        loadReference(target, property(target.getClass(), fieldName), 1);
    }

    public ValueObjectList getAssociatedCollection(ValueObject value, String fieldName) throws DataMediationException {
        throw new DataMediationException(domainClassName + " has no associated collection " + fieldName);
    }

    public void updateAssociatedCollection(ValueObject value, ValueObjectList association) throws DataMediationException {
        throw new DataMediationException(domainClassName + " has no associated collection to update");
    }

    public ValueObject findByObjectId(Class domainClass, ObjectId oid) throws DataMediationException {
        return withReferences(find(domainClass, oid));
    }

    public ValueObject findByObjectIdNoDependents(Class domainClass, ObjectId oid) throws DataMediationException {
        return find(domainClass, oid);
    }

    public ValueObject findByBusinessKey(BusinessKey key, boolean loadDependents) throws DataMediationException {
        Class domain = load(key.getOwningClass() == null ? domainClassName : key.getOwningClass().getName());
        for (ValueObject value : rows(domain)) {
            boolean match = true;
            for (Map.Entry<String, Object> field : key.getKeyValues().entrySet()) {
                match &= QueryInstance.key(field.getValue()).equals(QueryInstance.key(FieldValue.getFieldValue(value, field.getKey())));
            }
            if (match) {
                return loadDependents ? withReferences(value) : value;
            }
        }
        return null;
    }

    public ValueObjectList findByQuery(QueryInstance query) throws DataMediationException {
        ValueObjectList result = ObjectFactoryService.getInstance().newValueList(query.getDomainClass());
        for (ValueObject value : select(query)) {
            result.add(value);
        }
        return result;
    }

    public List findBeanListByQuery(QueryInstance query, QueryProjectionDefinition projection) throws DataMediationException {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (ValueObject value : select(query)) {
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            for (String path : projection.getFieldPaths()) {
                row.put(path, FieldValue.getFieldValue(value, path));
            }
            rows.add(row);
        }
        return rows;
    }

    /** Rows of every field of the matching objects. */
    public ProjectionList findProjectionListByQuery(QueryInstance query) throws DataMediationException {
        ProjectionList rows = new ProjectionList();
        for (ValueObject value : select(query)) {
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            for (PropertyDescriptor property : properties(value.getClass())) {
                if (property.getReadMethod() != null && !"class".equals(property.getName())) {
                    row.put(property.getName(), FieldValue.getFieldValue(value, property.getName()));
                }
            }
            rows.add(row);
        }
        return rows;
    }

    public PagedCollection findPagedCollectionByQuery(String collectionName, QueryInstance query, int size, int overlap)
            throws DataMediationException {
        PagedCollection collection = (PagedCollection) ObjectFactoryService.getInstance().newPagedCollection(query.getDomainClass());
        collection.load(select(query), size, overlap);
        return collection;
    }

    public PagedCollection findBeanPagedCollectionByQuery(QueryInstance query, QueryProjectionDefinition projection,
            int size, int overlap) throws DataMediationException {
        PagedCollection collection = new PagedCollection();
        collection.load(findBeanListByQuery(query, projection), size, overlap);
        return collection;
    }

    private List<ValueObject> select(QueryInstance query) throws DataMediationException {
        List<ValueObject> result = new ArrayList<ValueObject>();
        for (ValueObject value : rows(query.getDomainClass())) {
            if (query.matches(value)) {
                result.add(withReferences(value));
            }
        }
        return result;
    }

    private ValueObject find(Class domainClass, ObjectId oid) {
        synchronized (TABLES) {
            ValueObject value = oid == null ? null : table(domainOf(domainClass)).get(oid.getId());
            return value == null ? null : (ValueObject) value.clone();
        }
    }

    /** Copies of the stored objects of a domain class, in ObjectId order. */
    private List<ValueObject> rows(Class domainClass) {
        synchronized (TABLES) {
            List<ValueObject> rows = new ArrayList<ValueObject>();
            for (ValueObject value : table(domainOf(domainClass)).values()) {
                rows.add((ValueObject) value.clone());
            }
            return rows;
        }
    }

    private ValueObject withReferences(ValueObject value) throws DataMediationException {
        if (value != null) {
            loadReferences(value, 3);
        }
        return value;
    }

    /** Loads every reference field of the value, and theirs, depth levels down. */
    private void loadReferences(ValueObject value, int depth) throws DataMediationException {
        for (PropertyDescriptor property : properties(value.getClass())) {
            if (ValueObject.class.isAssignableFrom(property.getPropertyType()) && property.getWriteMethod() != null) {
                loadReference(value, property, depth);
            }
        }
    }

    private void loadReference(ValueObject target, PropertyDescriptor reference, int depth) throws DataMediationException {
        PropertyDescriptor idField = property(target.getClass(), reference.getName() + "Oid");
        if (idField == null) {
            idField = property(target.getClass(), reference.getName() + "Ky");
        }
        if (idField == null) {
            return;
        }
        ObjectId oid = (ObjectId) FieldValue.getFieldValue(target, idField.getName());
        ValueObject referenced = find(reference.getPropertyType(), oid);
        if (referenced == null) {
            return;
        }
        if (depth > 1) {
            loadReferences(referenced, depth - 1);
        }
        try {
            reference.getWriteMethod().invoke(target, referenced);
        } catch (ReflectiveOperationException e) {
            throw new DataMediationException("Cannot set " + reference.getName() + " of " + target.getClass().getName(), e);
        }
    }

    private static void put(ValueObject value) {
        lastId = Math.max(lastId, value.getObjectId().getId());
        table(domainOf(value.getClass())).put(value.getObjectId().getId(), (ValueObject) value.clone());
    }

    private static TreeMap<Long, ValueObject> table(Class domainClass) {
        synchronized (TABLES) {
            if (!loaded) {
                loaded = true;
                InputStream in = DefaultDataMediator.class.getResourceAsStream("/referencedata.xml");
                if (in != null) {
                    try (XMLDecoder decoder = new XMLDecoder(in)) {
                        for (Object value : (List) decoder.readObject()) {
                            put((ValueObject) value);
                        }
                    }
                }
            }
            TreeMap<Long, ValueObject> table = TABLES.get(domainClass);
            if (table == null) {
                table = new TreeMap<Long, ValueObject>();
                TABLES.put(domainClass, table);
            }
            return table;
        }
    }

    private static Class domainOf(Class type) {
        return ObjectFactoryService.getInstance().getDomainClass(type);
    }

    private static Class load(String className) throws DataMediationException {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new DataMediationException("No domain class " + className, e);
        }
    }

    private static PropertyDescriptor[] properties(Class type) {
        try {
            BeanInfo info = Introspector.getBeanInfo(type);
            return info.getPropertyDescriptors();
        } catch (IntrospectionException e) {
            return new PropertyDescriptor[0];
        }
    }

    private static PropertyDescriptor property(Class type, String name) {
        for (PropertyDescriptor property : properties(type)) {
            if (property.getName().equals(name)) {
                return property;
            }
        }
        return null;
    }
}
