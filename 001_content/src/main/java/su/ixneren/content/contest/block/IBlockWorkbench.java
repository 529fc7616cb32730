/*
 * Marker interface with no members, so implementing blocks can be recognised by type.
 */
package su.ixneren.content.contest.block;

public interface IBlockWorkbench {}
