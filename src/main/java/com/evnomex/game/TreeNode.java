/*
 * A node in a tree of positioned nodes. Each node indexes its direct children by id and also lists
 * those children that already had children when they were added. findById and removeById check
 * their own index first, then recurse only into that nodesWithChildren list. So a node that got
 * its first child after being added is not searched below.
 */
package com.evnomex.game;

import app.util.LongKeyMap;

import java.io.Serializable;
import java.util.ArrayList;

public class TreeNode implements Serializable
{
	public long id = 0;
	public TreeNode parent = null;
	public Inventory data = new Inventory();
	public int x = 0, y = 0, width = 0, height = 0;
	/** The player who owns the building. */
	public long ownerId = 0;
	public ArrayList<TreeNode> children = new ArrayList<TreeNode>(), nodesWithChildren = new ArrayList<TreeNode>();
	public LongKeyMap<TreeNode> index = new LongKeyMap<TreeNode>();
	public TreeNode removeById(long id_)
	{
		TreeNode node = index.get(id_);
		if(node == null)
		{
			for(int i = 0; i < nodesWithChildren.size(); i++)
			{
				TreeNode decoration = nodesWithChildren.get(i);
				node = decoration.removeById(id_);
				if(node != null)
				{
					break;
				}
			}		
		}
		else
		{
			// nodesWithChildren is pruned only if the removed node has children now.
			children.remove(node);
			index.remove(id_);
			if(node.children.size()>0)
				nodesWithChildren.remove(node);
		}
		return node;
	}
	public void addChild(TreeNode node)
	{
		children.add(node);
		index.put(node.id, node);
		if(node.children.size()>0)
			nodesWithChildren.add(node);
	}
	public TreeNode findById(long id)
	{
		TreeNode node = index.get(id);
		if(node == null)
		{
			for(int i = 0; i < nodesWithChildren.size(); i++)
			{
				TreeNode decoration = nodesWithChildren.get(i);
				node = decoration.findById(id);
				if(node != null)
				{
					break;
				}
			}
		}
		return node;
	}

}
